package com.zenlazo.yixiaoerguo.utils;

/**
 * Number, price and date wording of PriceUtils under the name some callers use.
 */
public class PriceUtil {

    /** 3 gives "三". */
    public static String formatCount(int count) {
        return PriceUtils.toChineseNumber(count);
    }

    public static String formatPrice(double price) {
        return PriceUtils.formatMoney(price);
    }

    public static String formatTimeRange(String startTime, String endTime) {
        return PriceUtils.joinDateRange(startTime, endTime);
    }
}
