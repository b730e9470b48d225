/*
 * Forwards each call to LogUtils: log and debug write at debug level, and error writes at error
 * level.
 */
package com.zenlazo.yixiaoerguo.utils;

/**
 * Logs through LogUtils.
 */
public class LogUtils2 {

    public static void log(String msg) {
        LogUtils.log(msg);
    }

    public static void log(String tag, String msg) {
        LogUtils.log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtils.log(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
