package com.tortavo.server.utils;

/**
 * The local play server's log, written to the platform log under one tag.
 */
public class Log {
    private static final String TAG = "HttpServer";

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
