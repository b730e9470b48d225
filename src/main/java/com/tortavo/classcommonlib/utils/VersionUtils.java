/*
 * Reads the app's own package name and version code through the package manager.
 */
package com.tortavo.classcommonlib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's version code, or 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks for no extra package data. versionCode is the int field, not the long
            // version code.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
