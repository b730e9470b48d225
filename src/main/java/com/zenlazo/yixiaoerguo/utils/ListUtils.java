package com.zenlazo.yixiaoerguo.utils;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists and strings.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
