/*
 * Keeps one shared LoadingDialog in a static field and creates it on the first show. Each show
 * closes any current loading view before opening a new one, so only one is visible at a time. The
 * context is cast to Activity, so any other kind of context throws ClassCastException.
 */
package com.tortavo.classcommonlib.ui;

import android.app.Activity;
import android.content.Context;

import com.tortavo.classcommonlib.ui.loader.LoadingDialog;

public class LoadingUtils {
    /**
     * Stays null until the first show, so calling close before that does nothing.
     */
    public static LoadingDialog loaderUtils = null;
    public static void close() {
        if (loaderUtils != null) {
            loaderUtils.closeLoading();
        }
    }

    public static void show(Context context) {
        if (loaderUtils == null) loaderUtils = new LoadingDialog();
        loaderUtils.closeLoading();
        loaderUtils.showLoading((Activity) context);
    }

    public static void show(Context context, String msg) {
        if (loaderUtils == null) loaderUtils = new LoadingDialog();
        loaderUtils.closeLoading();
        loaderUtils.showLoading((Activity) context,msg);
    }
}
