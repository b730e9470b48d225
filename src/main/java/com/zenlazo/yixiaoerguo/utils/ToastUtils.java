/*
 * Both names call ToastUtils2.show, which skips empty text and works off the main thread.
 */
package com.zenlazo.yixiaoerguo.utils;

/**
 * Shows through ToastUtils2.
 */
public class ToastUtils {

    public static void show(String text) {
        ToastUtils2.show(text);
    }

    public static void showToast(String text) {
        ToastUtils2.show(text);
    }
}
