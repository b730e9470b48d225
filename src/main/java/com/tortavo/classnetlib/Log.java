package com.tortavo.classnetlib;

/**
 * The socket library's log, written to the platform log under one tag.
 */
public class Log {
    private static final String TAG = "classnetlib";

    public static void log(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
