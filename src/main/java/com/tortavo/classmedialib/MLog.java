/*
 * Static logging helpers that write to Android's Log only while mIsLogEnable is true. d writes the
 * bare message under a fixed tag. e and i prefix the message with the caller's thread name, source
 * file, method and line number, taken from a fresh stack trace, and write it under rootName.
 */
package com.tortavo.classmedialib;

import android.util.Log;

public class MLog {
    private static String rootName = "KOO-LOG";
    public static boolean mIsSaveDisk = false;
    public static boolean mIsLogEnable;

    public static void d(String message) {
        if (mIsLogEnable)
            Log.d("webrtc", message);
    }

    public static void e(String message) {
        if (mIsLogEnable) {
            String thName = (Thread.currentThread().getName());
            // Frame 0 is this method and frame 1 is its caller, so the reported location is where
            // e was called, not this logger.
            StackTraceElement elem = (new Throwable()).getStackTrace()[1];
            String className = elem.getFileName();
            String methodName = elem.getMethodName();
            int lineNumber = elem.getLineNumber();
            // Example output: "[main][Foo.java][run]42[hello]"; the line number is the one field
            // with no brackets.
            Log.e(rootName, String.format("[%s][%s][%s]%s[%s]", thName, className, methodName, lineNumber, message));
        }
    }

    public static void i(String message) {
        if (mIsLogEnable) {
            String thName = (Thread.currentThread().getName());
            StackTraceElement elem = (new Throwable()).getStackTrace()[1];
            String className = elem.getFileName();
            String methodName = elem.getMethodName();
            int lineNumber = elem.getLineNumber();
            Log.i(rootName, String.format("[%s][%s][%s]%s[%s]", thName, className, methodName, lineNumber, message));
        }
    }

    @SuppressWarnings("unused")
    private static void init(String name) {
        // Changes the tag used by e and i; d keeps its own fixed tag.
        rootName = name;
    }
}
