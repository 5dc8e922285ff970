package com.valvotor.inms_railway.Image_Setting;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * The app's one Picasso instance, which loads the images that the server's lists name.
 */
public class CustomPicasso {

    private static Picasso picasso;

    public static Picasso with(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }
}
