/*
 * Each method passes its arguments unchanged to utils.SpUtils, so values put here are read there
 * and the other way round.
 */
package com.zenlazo.yixiaoerguo.util;

import android.content.Context;

import com.zenlazo.yixiaoerguo.utils.SpUtils;

/**
 * Same preference file as utils.SpUtils.
 */
public class SpUtil {

    public static void put(Context context, String key, Object value) {
        SpUtils.put(context, key, value);
    }

    /**
     * Returns an Object: cast it to the type of defaultValue, as AppInfoUtil casts its deviceCode
     * read to String.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return SpUtils.get(context, key, defaultValue);
    }
}
