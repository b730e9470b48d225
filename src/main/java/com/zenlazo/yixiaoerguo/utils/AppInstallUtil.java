package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;

/**
 * Whether QQ can take a group link: a group key is needed and the QQ app must be there.
 */
public class AppInstallUtil {

    public static boolean isQqAvailable(Context context, String key) {
        return key != null && !key.isEmpty() && AppInstallChecker.isQqInstalled(context, "com.tencent.mobileqq");
    }
}
