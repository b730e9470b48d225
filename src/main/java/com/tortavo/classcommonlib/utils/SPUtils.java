/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. The static
 * application context must be set, through init or getInstance(context), before the first
 * getInstance() call builds the instance. Later calls that set a different context do not change
 * an instance already built. Writes use apply, so they return before the data reaches disk.
 */
package com.tortavo.classcommonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own settings file (ranking switch, player volume and brightness, cached
 * configuration). init or getInstance(context) gives it its context.
 */
public class SPUtils {
    private static final String NAME = "classcommonlib";
    /**
     * Holds the application context, so the singleton keeps no activity alive.
     */
    private static Context appContext;
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SPUtils getInstance(Context context) {
        init(context);
        return getInstance();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. appContext must already
     * be set, or the constructor's call on it fails.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(appContext);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Each getter returns defValue when the key is absent.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }
}
