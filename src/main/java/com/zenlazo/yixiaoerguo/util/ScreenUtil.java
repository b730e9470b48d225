/*
 * Forwards dp conversion, the fast-click check, screen width and window alpha to ViewUtils, each
 * call unchanged.
 */
package com.zenlazo.yixiaoerguo.util;

import android.app.Activity;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * Screen helpers, through utils.ViewUtils.
 */
public class ScreenUtil {

    public static int dp2px(float dp) {
        return ViewUtils.dp2px(dp);
    }

    public static boolean isFastClick() {
        return ViewUtils.isFastClick();
    }

    public static int getScreenWidth(Activity activity) {
        return ViewUtils.getScreenWidth(activity);
    }

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        ViewUtils.setBackgroundAlpha(activity, alpha);
    }

    /**
     * Makes the same call as setBackgroundAlpha, so either name sets the window alpha through
     * ViewUtils.setBackgroundAlpha.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        ViewUtils.setBackgroundAlpha(activity, alpha);
    }
}
