package com.zenlazo.yixiaoerguo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic without binary rounding surprises.
 */
public class NumberUtils {

    /** value × factor rounded half-up to scale places, as text: 0.456, 100, 0 gives "46". */
    public static String format(double value, double factor, int scale) {
        return BigDecimal.valueOf(NumberFormatter.multiply(value, factor, scale)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static class NumberFormatter {

        public static double multiply(double value, double factor, int scale) {
            return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(factor)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
        }
    }
}
