/*
 * Converts dp and sp values to pixels and reports screen sizes in pixels, all from the given
 * context's display metrics.
 */
package com.tortavo.classcommonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the navigation bar: the real display height less the usable height. */
    public static int getVirtualBarHeigh(Context context) {
        // Only an Activity gives access to the window manager here, so any other context gets 0.
        if (!(context instanceof Activity)) {
            return 0;
        }
        DisplayMetrics real = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(real);
        // The result is clamped at 0 in case the usable height is not below the real one.
        return Math.max(0, real.heightPixels - getScreenHeight(context));
    }
}
