package com.zenlazo.yixiaoerguo.utils;

import android.graphics.Bitmap;

/**
 * One piece of a bitmap cut by BitmapSlicer.
 */
public class BitmapSlice {
    public final Bitmap bitmap;

    BitmapSlice(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
