package com.zenlazo.yixiaoerguo.util;

import android.app.Activity;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * Screen sizes and dp conversion, through utils.ViewUtils.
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
