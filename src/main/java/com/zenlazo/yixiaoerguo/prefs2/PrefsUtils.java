/*
 * Reads and writes simple values in one private SharedPreferences file named by SP_NAME. Each
 * method opens that file from the application context on its first use and caches it in a static
 * field shared by all methods, so no call order is needed. Writes go through apply, which updates
 * the in-memory values at once and saves to disk in the background.
 */
package com.zenlazo.yixiaoerguo.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlazo.yixiaoerguo.global.ScApplication;

public class PrefsUtils {

    /**
     * Changing this name opens a different file, so values stored under the old name are no longer
     * read.
     */
    private static final String SP_NAME = "share_key_update_demo";
    /**
     * Null until the first call of any method; that call needs ScApplication.getAppContext() to
     * return a context.
     */
    private static SharedPreferences sharedPreferences;//这里的sp是用于存放的sp参数数据

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);
        }

        // Returns defaultValue when the key is absent; if the key holds another type,
        // SharedPreferences throws ClassCastException.
        return sharedPreferences.getBoolean(key, defaultValue);
    }


    public static int getInt(String key, int defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);

        }

        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);

        }

        // defaultValue may be null, so callers can get null back for a missing key.
        return sharedPreferences.getString(key, defaultValue);
    }



    public static void putBoolean3(String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);
        }

        // apply returns before the disk write finishes, but later reads in this process already
        // see the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
    public static void putInt3(String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);
        }

        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void putLong3(String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);
        }

        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static void putString3(String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);
        }

        // Storing a null value removes the key, as SharedPreferences treats it.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void remove2(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = ScApplication.getAppContext().getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);
        }

        // Removing an absent key changes nothing.
        sharedPreferences.edit().remove(key).apply();
    }
}
