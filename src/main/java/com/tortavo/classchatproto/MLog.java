/*
 * Static debug logger that prints to standard output (d) or standard error (e), but only while
 * mIsLogEnable is true. Each line is prefixed with the thread name and the caller's file, method
 * and line, in the form [thread][File.java][method]42[msg].
 */
package com.tortavo.classchatproto;

public class MLog {

    public static boolean mIsLogEnable = false;
    public static boolean mIsSaveDisk = false;

    /**
     * @param rootName    log的tag
     */
    private static void init(String rootName) {
        MLog.rootName = rootName;
    }

    // 默认的tag
    private static String rootName = "KOO-LOG";

    public static void d(String msg) {
        if (mIsLogEnable) {
            // 获取线程名称
            String threadName = Thread.currentThread().getName();
            // Index 1 is the method that called d, since index 0 is d itself; the Throwable is
            // created only when logging is enabled.
            StackTraceElement traceElement = ((new Throwable()).getStackTrace())[1];
            String fileName = traceElement.getFileName();
            String methodName = traceElement.getMethodName();
            int lineNumber = traceElement.getLineNumber();
            String log = String.format("[%s][%s][%s]%s[%s]", threadName, fileName, methodName, lineNumber, msg);
            System.out.println(log);
        }
    }

    public static void e(String msg) {
        if (mIsLogEnable) {
            // 获取线程名称
            String threadName = Thread.currentThread().getName();
            StackTraceElement traceElement = ((new Throwable()).getStackTrace())[1];
            String fileName = traceElement.getFileName();
            String methodName = traceElement.getMethodName();
            int lineNumber = traceElement.getLineNumber();
            String log = String.format("[%s][%s][%s]%s[%s]", threadName, fileName, methodName, lineNumber, msg);
            System.err.println(log);
        }
    }
}
