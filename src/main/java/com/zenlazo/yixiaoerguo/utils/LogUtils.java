/*
 * Writes to Android's logcat at debug, info, verbose or error level, under the tag passed in or
 * TAG when none is given. The remaining names are aliases: the debug ones end in log(msg) or
 * log(tag, msg), and the error ones end in logError or e(tag, msg).
 */
package com.zenlazo.yixiaoerguo.utils;

import android.util.Log;

/**
 * Logcat under one app tag, or the tag given.
 */
public class LogUtils {

    public static final String TAG = "yxeg";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null" instead of handing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(Throwable throwable) {
        // The throwable's toString becomes the message and its stack trace follows in the same
        // entry, so a null throwable logs "null" with no trace.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        log(tag, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        logError(msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        logError(msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
