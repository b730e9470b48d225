/*
 * Loads an image URL into a view through Glide, applying the given transformation, with the
 * request tied to the context's lifecycle.
 */
package com.bokecc.livemodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class MyImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView, BitmapTransformation transformation) {
        Glide.with(context).load(url).transform(transformation).into(imageView);
    }
}
