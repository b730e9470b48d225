package com.zenlazo.yixiaoerguo.utils;

/**
 * Number wording of PriceUtils under the name some callers use.
 */
public class PriceUtil {

    /** 3 gives "三". */
    public static String formatCount(int count) {
        return PriceUtils.toChineseNumber(count);
    }
}
