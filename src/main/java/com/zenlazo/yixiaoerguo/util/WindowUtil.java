/*
 * Sets the activity window's alpha by passing it straight to ViewUtils.setBackgroundAlpha.
 */
package com.zenlazo.yixiaoerguo.util;

import android.app.Activity;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * Window dimming, through utils.ViewUtils.
 */
public class WindowUtil {

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        ViewUtils.setBackgroundAlpha(activity, alpha);
    }
}
