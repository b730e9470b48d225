/*
 * Converts between dp and pixels by screen density, rounding to nearest: 10dp at density 2.5 gives
 * (int)25.5 = 25.
 */
package com.tortavo.classmedialib;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
