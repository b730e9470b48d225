package com.zenlazo.yixiaoerguo.utils;

/**
 * The date helpers of DateUtils2 under the name some callers use.
 */
public class DateUtil extends DateUtils2 {

    public static String format(long timestamp, String format) {
        return formatTimestamp(timestamp, format);
    }
}
