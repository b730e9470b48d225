package com.zenlazo.yixiaoerguo.social;

import android.content.Context;

import com.zenlazo.yixiaoerguo.utils.AppInstallChecker;

/**
 * Joining a QQ group, through utils.AppInstallChecker.
 */
public class QqGroupHelper {

    /** False when QQ cannot take the link. */
    public static boolean joinQqGroup(Context context, String key) {
        return AppInstallChecker.joinQqGroup(context, key);
    }
}
