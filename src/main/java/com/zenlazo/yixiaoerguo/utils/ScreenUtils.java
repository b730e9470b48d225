/*
 * Pixel and screen-size helpers that forward to ViewUtils; dp2px and dpToPx are the same
 * conversion, and width and height come from the display metrics of the activity's resources.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.app.Activity;

/**
 * Screen sizes and dp conversion, through ViewUtils.
 */
public class ScreenUtils {

    public static int dp2px(float dp) {
        return ViewUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return ViewUtils.dp2px(dp);
    }

    public static int getScreenWidth(Activity activity) {
        return ViewUtils.getScreenWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        return ViewUtils.getScreenHeight(activity);
    }

    public static boolean isFastClick() {
        return ViewUtils.isFastClick();
    }
}
