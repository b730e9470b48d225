/*
 * Keeps one app-wide loading dialog in static fields, reached through a lazily created singleton.
 * show() builds a new cancel-proof dialog with a transparent window, but only for a live Activity
 * and only while the showing flag is false. dismiss() closes it and clears the flag, so the flag
 * alone decides whether a later show() does anything.
 */
package com.zenlazo.yixiaoerguo.loading;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;

/**
 * 公共的loading弹框
 */
public class LoadingDialog2 {
    public static LoadingDialog2 instance;
    /**
     * Set to true only at the end of show() and to false only in dismiss(); closing the dialog any
     * other way leaves it true.
     */
    private static boolean showing = false;

    private static AlertDialog dialog;

    private LoadingDialog2() {

    }

    /**
     * Checks for null twice, around a lock on the class, so concurrent first calls create only one
     * instance.
     */
    public static LoadingDialog2 getInstance() {
        if (instance == null) {
            synchronized (LoadingDialog2.class) {
                if (instance == null) {
                    instance = new LoadingDialog2();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * Any Throwable from dismissing is swallowed; the flag is cleared either way.
     */
    public void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                // ignore
            }
        }
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(Context context) {
        // The context is cast to Activity, so callers must pass one; a finishing Activity causes
        // an early return.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        // Each show builds a new dialog and replaces the static reference.
        dialog = new AlertDialog.Builder(context, R.style.loading_progressBar_style).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The loading layout is set as content only after show().
        dialog.setContentView(view);
        showing = true;
    }
}
