package com.zenlazo.yixiaoerguo.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal division and multiplication rounded half-up to a scale.
 */
public class NumberUtil {

    /** A zero divisor gives 0. */
    public static double divide(double dividend, double divisor, int scale) {
        if (divisor == 0) {
            return 0;
        }
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiply(double value, double factor, int scale) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(factor)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
