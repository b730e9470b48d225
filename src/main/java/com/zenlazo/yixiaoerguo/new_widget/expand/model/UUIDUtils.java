/*
 * Removing the four dashes leaves the 32 hexadecimal digits of a random UUID.
 */
package com.zenlazo.yixiaoerguo.new_widget.expand.model;

import java.util.UUID;

/**
 * Random ids, without dashes.
 */
public class UUIDUtils {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
