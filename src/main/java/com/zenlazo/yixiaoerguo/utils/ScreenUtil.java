/*
 * Screen and window helpers that each forward one call to ViewUtils, so both classes give the same
 * results; isPortrait alone reads the application configuration itself.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.app.Activity;
import android.content.res.Configuration;

import com.zenlazo.yixiaoerguo.global.ScApplication;

/**
 * Screen helpers for the live screen, through ViewUtils.
 */
public class ScreenUtil {

    public static int dp2px(float dp) {
        return ViewUtils.dp2px(dp);
    }

    public static boolean isFastClick() {
        return ViewUtils.isFastClick();
    }

    /**
     * Width in pixels from the display metrics of the activity's resources.
     */
    public static int getScreenWidth(Activity activity) {
        return ViewUtils.getScreenWidth(activity);
    }

    /** Rotation in degrees: 0, 90, 180 or 270. */
    public static int getScreenRotation(Activity activity) {
        return ViewUtils.getRotation(activity);
    }

    public static int getNavigationBarHeight(Activity activity) {
        return ViewUtils.getNavBarHeight(activity);
    }

    public static boolean hasNavigationBar(Activity activity) {
        return ViewUtils.hasNavBar(activity);
    }

    /**
     * True for every orientation except landscape, so an undefined orientation counts as portrait;
     * it reads the application context's configuration, not the activity's, and gives the same
     * answer as ViewUtils.isLandscape.
     */
    public static boolean isPortrait() {
        return ScApplication.getAppContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        ViewUtils.setBackgroundAlpha(activity, alpha);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        ViewUtils.setStatusBarLightMode(activity, light);
    }
}
