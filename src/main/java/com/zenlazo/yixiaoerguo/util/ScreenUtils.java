package com.zenlazo.yixiaoerguo.util;

/**
 * Screen sizes and dp conversion under the name the question screens import: utils.ScreenUtils's.
 */
public class ScreenUtils extends com.zenlazo.yixiaoerguo.utils.ScreenUtils {
}
