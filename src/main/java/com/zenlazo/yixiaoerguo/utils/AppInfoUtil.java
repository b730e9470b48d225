/*
 * Reads this app's package and manifest data through the PackageManager, keeps a per-install
 * device id in preferences, and runs work on the main thread. The version getters fall back to ""
 * and 0 when the package cannot be found, so callers always get a value. getChannel uses the
 * context it is given; the other lookups use the application context.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenlazo.yixiaoerguo.global.ScApplication;

import java.util.UUID;

/**
 * Version, device and channel facts sent with requests, and a main-thread runner.
 */
public class AppInfoUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Looked up fresh on each call with flags 0, which still fills versionName and versionCode. It
     * is null only when the package manager does not know this package.
     */
    private static PackageInfo packageInfo() {
        Context context = ScApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    /**
     * Returns 0 when there is no package info, so UpdateManager's check then treats any server
     * versionCode above 0 as newer.
     */
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * A random id made on first use and kept in the preferences, so it stays the same for the
     * install.
     */
    public static String getDeviceCode() {
        Context context = ScApplication.getAppContext();
        // The "" default means that a missing key and a stored empty value both lead to a new id
        // being made and saved.
        String code = (String) SpUtils.get(context, "deviceCode", "");
        if (TextUtils.isEmpty(code)) {
            // The 36-character UUID text without its four dashes leaves 32 hex characters.
            code = UUID.randomUUID().toString().replace("-", "");
            SpUtils.put(context, "deviceCode", code);
        }
        return code;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** The "CHANNEL" meta-data of the application, or "" when the manifest has none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data. A value that is not a
            // string, such as an integer, comes back through toString.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. From any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
