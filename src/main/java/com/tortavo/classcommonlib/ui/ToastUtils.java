/*
 * Static helpers that show a short or long toast at the bottom, center or top of the screen. Each
 * builds the toast with Toast.makeText, sets its gravity with zero offsets, shows it, and then
 * passes the same toast to VdsAgent.showToast.
 */
package com.tortavo.classcommonlib.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtils {
    /**
     * Toast在屏幕底部显示
     *
     * @param pContext 上下文
     * @param msg      显示内容
     */
    public static void showBottom(Context pContext, String msg) {
        Toast.makeText(pContext, msg, Toast.LENGTH_SHORT);

        Toast mToast = Toast.makeText(pContext, msg, Toast.LENGTH_SHORT);
        // Setting gravity replaces the default placement, and the zero x and y offsets leave no
        // margin from the chosen edge.
        mToast.setGravity(Gravity.BOTTOM, 0, 0);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    /**
     * Toast在屏幕中央显示
     *
     * @param pContext 上下文
     * @param msg      显示内容
     */
    public static void showCenter(Context pContext, String msg) {
        Toast mToast = Toast.makeText(pContext, msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    /**
     * Toast在屏幕底部显示
     *
     * @param pContext 上下文
     * @param msg      显示内容
     */
    public static void showLongBottom(Context pContext, String msg) {
        // Same as showBottom except for Toast.LENGTH_LONG.
        Toast mToast = Toast.makeText(pContext, msg, Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.BOTTOM, 0, 0);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    /**
     * Toast在屏幕中央显示
     *
     * @param pContext 上下文
     * @param msg      显示内容
     */
    public static void showLongCenter(Context pContext, String msg) {
        // Same as showCenter except for Toast.LENGTH_LONG.
        Toast mToast = Toast.makeText(pContext, msg, Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    /**
     * Toast在屏幕顶部显示
     *
     * @param pContext 上下文
     * @param msg      显示内容
     */
    public static void showTop(Context pContext, String msg) {
        // Only a short-duration variant exists for the top position.
        Toast mToast = Toast.makeText(pContext, msg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.TOP, 0, 0);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

}
