package com.zenlazo.yixiaoerguo.utils;

import android.os.Build;

/**
 * Which vendor system the phone runs, for the vendor ways of dark status bar icons.
 */
public class RomUtils {

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
