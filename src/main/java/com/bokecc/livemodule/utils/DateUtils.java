/*
 * Formats epoch milliseconds with a pattern under the Chinese locale, and tells whether they fall
 * on the current calendar day.
 */
package com.bokecc.livemodule.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Epoch milliseconds in the pattern. */
    public static String getLongToString(long timeMs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMs));
    }

    /** Whether the epoch milliseconds fall on today's date. */
    public static boolean isToday(long timeMs) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMs);
        Calendar now = Calendar.getInstance();
        // Both year and day of year must match, so the same day of year in another year gives
        // false; both calendars use the default time zone.
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
