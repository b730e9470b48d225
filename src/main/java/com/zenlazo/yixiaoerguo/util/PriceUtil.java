package com.zenlazo.yixiaoerguo.util;

import com.zenlazo.yixiaoerguo.utils.PriceUtils;

/**
 * Price and date wording of PriceUtils under the name some callers use.
 */
public class PriceUtil {

    /** Two decimals: 12 gives "12.00". */
    public static String formatPrice(double price) {
        return PriceUtils.formatMoney(price);
    }

    /** No trailing zeros: 30.0 gives "30", 2.5 stays "2.5". */
    public static String formatNumber(double value) {
        return PriceUtils.trimTrailingZeros(value);
    }

    /** "yyyy-MM-dd HH:mm:ss" gives "yyyy.MM.dd". */
    public static String shortenDate(String date) {
        return PriceUtils.extractDateDotted(date);
    }
}
