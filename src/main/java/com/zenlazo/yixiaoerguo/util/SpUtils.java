/*
 * Shares its simple name with utils.SpUtils, so it calls that class by its full name. Each method
 * forwards its arguments unchanged.
 */
package com.zenlazo.yixiaoerguo.util;

import android.content.Context;

/**
 * Same preference file as utils.SpUtils.
 */
public class SpUtils {

    public static void put(Context context, String key, Object value) {
        com.zenlazo.yixiaoerguo.utils.SpUtils.put(context, key, value);
    }

    /**
     * Returns an Object: cast it to the type of the defaultValue passed in.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return com.zenlazo.yixiaoerguo.utils.SpUtils.get(context, key, defaultValue);
    }
}
