/*
 * Converts dp to pixels and reports screen sizes either from the system resources or from a given
 * context.
 */
package com.tortavo.classcommonlib.utils.dimen;

import android.content.Context;
import android.content.res.Resources;

public class DimenUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The context-free variants read Resources.getSystem(), while the variants that take a context
     * read that context's own resources.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
