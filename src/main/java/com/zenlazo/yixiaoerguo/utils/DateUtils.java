package com.zenlazo.yixiaoerguo.utils;

import java.util.Date;

/**
 * The date helpers of DateUtils2 under the name some callers use.
 */
public class DateUtils extends DateUtils2 {

    /** The current time in the given pattern. */
    public static String format(String format) {
        return getCurrentTime(format);
    }

    public static String getDateToString(Date date, String format) {
        return formatDate(date, format);
    }
}
