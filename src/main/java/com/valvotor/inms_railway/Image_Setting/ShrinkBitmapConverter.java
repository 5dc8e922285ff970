package com.valvotor.inms_railway.Image_Setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picked image through the ContentResolver, sampled down so that it fits the given size.
 */
public class ShrinkBitmapConverter {

    private final Context context;

    public ShrinkBitmapConverter(Context context) {
        this.context = context;
    }

    public Bitmap shrinkBitmap(Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream bounds = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(bounds, null, options);
        }
        // Powers of two are what the decoder samples by.
        int sample = 1;
        while (options.outWidth / sample > width || options.outHeight / sample > height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream image = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(image, null, options);
        }
    }
}
