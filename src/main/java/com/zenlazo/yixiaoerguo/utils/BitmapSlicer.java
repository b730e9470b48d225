package com.zenlazo.yixiaoerguo.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a bitmap into a grid of equal pieces, row by row, so a tall image can be shown as strips.
 */
public class BitmapSlicer {

    public static List<BitmapSlice> split(Bitmap bitmap, int columns, int rows) {
        List<BitmapSlice> slices = new ArrayList<>();
        int width = bitmap.getWidth() / columns;
        int height = bitmap.getHeight() / rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                slices.add(new BitmapSlice(Bitmap.createBitmap(bitmap, column * width, row * height, width, height)));
            }
        }
        return slices;
    }
}
