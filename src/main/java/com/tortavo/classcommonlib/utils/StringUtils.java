package com.tortavo.classcommonlib.utils;

public class StringUtils {
    /** True for null and for "" only; blanks count as text. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** How many times sub occurs in str, without overlaps. */
    public static int countString(String str, String sub) {
        if (sub.length() == 0) {
            return 0;
        }
        int count = 0;
        int index = str.indexOf(sub);
        while (index >= 0) {
            count++;
            index = str.indexOf(sub, index + sub.length());
        }
        return count;
    }
}
