/*
 * Static logging wrapper over android.util.Log that tags each message with rootName and prefixes
 * it with the calling thread, source file, method and line. A call prints only when logLevel is at
 * least that call's own level, so LOG_LEVEL_E enables e, i and d, while LOG_LEVEL_D enables only
 * d.
 */
package com.tortavo.classcommonlib.log;

import android.util.Log;

/**
 * Log管理类
 */
public class KLog {

	/************************************** 变量区添加修改****************************************/
	// 日志开关
	public static boolean mIsLogEnable = true;
	public static boolean mIsSaveDisk = false;

	// 日志等级
	public static final int LOG_LEVEL_D = 0;
	public static final int LOG_LEVEL_I = 1;
	public static final int LOG_LEVEL_E = 2;
	public static final int LOG_LEVEL_NONE = -1;

	/**
	 * The default of -1 is below every level, so all three methods stay silent until it is raised;
	 * e.g. logLevel 1 enables d and i but not e.
	 */
	public static int logLevel = LOG_LEVEL_NONE;

	private static String rootName = "QIANGXUE-LOG";


	private static void init(String name){
		rootName = name;
	}

	/**
	 * 格式 [$THREAD][$FileName][$MethodName]$LineNumber[$Info]
	 */
	public static void i(String Info){
		if(logLevel >= LOG_LEVEL_I){
			String tName = Thread.currentThread().getName();
			// Frame 0 is this method, where the Throwable is created, so frame 1 is its caller.
			StackTraceElement traceElement = (new Throwable()).getStackTrace()[1];
			String className = traceElement.getFileName();
			String methodName = traceElement.getMethodName();
			int line = traceElement.getLineNumber();
			String flag = String.format("[%s][%s][%s]%s[%s]", tName,className,methodName,line,Info);
			Log.i(rootName,flag);
		}
	}
	
	public static void d(String Info){
		if(logLevel >= LOG_LEVEL_D){
			String tName = Thread.currentThread().getName();
			StackTraceElement traceElement = (new Throwable()).getStackTrace()[1];
			String className = traceElement.getFileName();
			String methodName = traceElement.getMethodName();
			int line = traceElement.getLineNumber();
			String flag = String.format("[%s][%s][%s]%s[%s]", tName,className,methodName,line,Info);
			Log.d(rootName,flag);
		}
	}

	public static void e(String Info){
		if(logLevel >= LOG_LEVEL_E){
			String tName = Thread.currentThread().getName();
			StackTraceElement traceElement = (new Throwable()).getStackTrace()[1];
			String className = traceElement.getFileName();
			String methodName = traceElement.getMethodName();
			int line = traceElement.getLineNumber();
			String flag = String.format("[%s][%s][%s]%s[%s]", tName,className,methodName,line,Info);
			Log.e(rootName,flag);
		}
	}
}
