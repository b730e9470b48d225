/*
 * Puts a plain string on the system clipboard, replacing whatever it held, using the application
 * context so that callers need none.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import android.content.ClipboardManager;
import android.content.Context;

import com.zenlazo.yixiaoerguo.global.ScApplication;

public class ClipboardUtils {

    public static void copyToClipboard(String containJson) {
        // 复制字符串到剪切板
        Context application = ScApplication.getInstance();
        ClipboardManager clipboard = (ClipboardManager)application.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(containJson);
    }
}
