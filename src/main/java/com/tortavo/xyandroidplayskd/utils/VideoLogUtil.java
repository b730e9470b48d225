/*
 * Writes debug, info and error lines to the Android log, all under the one tag VideoPlayer, the
 * error line with its stack trace.
 */
package com.tortavo.xyandroidplayskd.utils;

import android.util.Log;

/** The players' log, under one tag. */
public class VideoLogUtil {
    private static final String TAG = "VideoPlayer";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
