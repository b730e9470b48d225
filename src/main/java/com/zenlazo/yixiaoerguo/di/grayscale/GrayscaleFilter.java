/*
 * Desaturates views by drawing them through a hardware layer whose paint carries a saturation
 * color matrix; the single lazily created instance holds one Paint and one ColorMatrix that each
 * applyGrayscale call overwrites.
 */
package com.zenlazo.yixiaoerguo.di.grayscale;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * 灰色滤镜实现，单例
 */
public class GrayscaleFilter {

    private final Paint paint = new Paint();
    private final ColorMatrix colorMatrix = new ColorMatrix();
    private static GrayscaleFilter instance;

    private GrayscaleFilter() {
    }

    public static GrayscaleFilter getInstance() {
        synchronized (GrayscaleFilter.class) {
            if (instance == null) {
                instance = new GrayscaleFilter();
            }
        }
        return instance;
    }

    /**
     * The factor follows ColorMatrix.setSaturation: 0 draws the view fully gray, 1 leaves its
     * colors unchanged, and 0.5 keeps half the saturation.
     */
    public void applyGrayscale(View view, float factor) {
        colorMatrix.setSaturation(factor);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
