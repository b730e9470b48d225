package com.zenlazo.yixiaoerguo.utils;

import java.text.NumberFormat;

/**
 * Progress fractions as percent text.
 */
public class StringUtils {

    /** A missing, negative or non-number fraction counts as 0. */
    public static double normalize(Double fraction) {
        if (fraction == null || fraction.isNaN() || fraction < 0) {
            return 0;
        }
        return fraction;
    }

    /** 0.456 gives "46%". */
    public static String doubleToParcent(double fraction) {
        return NumberFormat.getPercentInstance().format(fraction);
    }
}
