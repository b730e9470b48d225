package com.zenlazo.yixiaoerguo.utils;

/**
 * The date helpers of DateUtils2 under the name some callers use.
 */
public class RemainDaysApi extends DateUtils2 {
}
