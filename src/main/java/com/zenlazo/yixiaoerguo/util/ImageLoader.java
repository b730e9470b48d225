package com.zenlazo.yixiaoerguo.util;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.Target;

/**
 * The loads of utils.ImageLoader under the names some callers use.
 */
public class ImageLoader extends com.zenlazo.yixiaoerguo.utils.ImageLoader {

    public static void loadImage(String url, Target<Bitmap> target) {
        loadBitmap(url, target);
    }
}
