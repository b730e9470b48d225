/*
 * Java-style wrapper over SpUtils: put stores a value under its own type, and get reads by the
 * type of the default.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;

/**
 * Same preference file as SpUtils.
 */
public class SpUtil {

    public static void put(Context context, String key, Object value) {
        SpUtils.put(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return SpUtils.get(context, key, defaultValue);
    }
}
