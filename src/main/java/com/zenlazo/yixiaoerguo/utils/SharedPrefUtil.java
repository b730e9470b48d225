package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in a named preference file: the store name is the file name (a user id gives each
 * account its own settings). Missing keys read as false, 0 or "".
 */
public class SharedPrefUtil {

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String name, String key) {
        return prefs(context, name).getBoolean(key, false);
    }

    public static long getLong(Context context, String name, String key) {
        return prefs(context, name).getLong(key, 0L);
    }

    public static String getString(Context context, String name, String key) {
        return prefs(context, name).getString(key, "");
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static void putLong(Context context, String name, String key, long value) {
        prefs(context, name).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }
}
