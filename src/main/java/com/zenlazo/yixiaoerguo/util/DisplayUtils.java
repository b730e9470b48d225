/*
 * Converts dp to pixels and gives the screen height by passing each call straight to ViewUtils
 * with the same arguments.
 */
package com.zenlazo.yixiaoerguo.util;

import android.app.Activity;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * Sizes, through utils.ViewUtils.
 */
public class DisplayUtils {

    public static int dpToPx(float dp) {
        return ViewUtils.dp2px(dp);
    }

    public static int getScreenHeight(Activity activity) {
        return ViewUtils.getScreenHeight(activity);
    }
}
