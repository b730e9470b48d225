/*
 * Forwards logging to LogUtils: print goes to its log method and info to its i method.
 */
package com.zenlazo.yixiaoerguo.util;

import com.zenlazo.yixiaoerguo.utils.LogUtils;

/**
 * Logs through utils.LogUtils.
 */
public class LogUtil {

    public static void print(String tag, String msg) {
        LogUtils.log(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtils.i(tag, msg);
    }
}
