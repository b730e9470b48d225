/*
 * Reads the display width in pixels and the size part of a measure spec, whatever the spec's mode;
 * measureWidth and measureHeight do exactly the same thing.
 */
package com.tortavo.classcommonlib.barragemodule.utils;

import android.content.Context;
import android.view.View;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The size a measure spec gives. */
    public static int measureWidth(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }

    public static int measureHeight(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }
}
