/*
 * show and showToast both pass the text straight to ToastUtils2.show, so they behave the same.
 */
package com.zenlazo.yixiaoerguo.util;

import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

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
