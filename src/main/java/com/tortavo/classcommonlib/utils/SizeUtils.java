/*
 * Formats a byte count with binary units and two decimals.
 */
package com.tortavo.classcommonlib.utils;

import java.util.Locale;

public class SizeUtils {
    /** A byte count for people: 512B, 1.50KB, 2.00MB, 1.00GB. */
    public static String getPrintSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // The loop stops at GB. For example, 1536 becomes 1.5 and prints as 1.50KB, and 2^40 bytes
        // prints as 1024.00GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.2f%s", value, units[unit]);
    }
}
