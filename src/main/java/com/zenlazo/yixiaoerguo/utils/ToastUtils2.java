/*
 * Every entry point funnels into show, which hops to the main thread through a handler and keeps
 * the last toast in a static field so it can be cancelled before the next one appears.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenlazo.yixiaoerguo.global.ScApplication;

/**
 * Short toasts over the application context, from any thread. Empty text shows nothing; a new
 * toast replaces the one still showing.
 */
public class ToastUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Touched only on the main thread, since show re-posts itself before it reaches this field.
     */
    private static Toast toast;

    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The re-posted call checks the thread again and then takes the main-thread path.
            MAIN.post(() -> show(text));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ScApplication.getAppContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }

    public static void error(String text) {
        show(text);
    }

    public static void e(String text) {
        show(text);
    }
}
