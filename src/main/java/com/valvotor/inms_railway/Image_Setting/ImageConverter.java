package com.valvotor.inms_railway.Image_Setting;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into the Base64 JPEG text that the server takes as base64textString.
 */
public class ImageConverter {

    /**
     * A null bitmap (no picture could be read) gives an empty string, which sends no image.
     */
    public static String imageToStringConverter(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
