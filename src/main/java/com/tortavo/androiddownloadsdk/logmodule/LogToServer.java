/*
 * Formats one log record as a JSON string, prints it to the console when enabled, and sends it
 * through OKHttpUtils. Configuration arrives in two steps. LogManage.build calls the first
 * constructor, which overwrites the static url, level set and flags. Each ServerParamBuilder.post
 * calls the second constructor, which filters by those static levels and posts. Because these
 * fields are static and shared, the configuring build must run before any post, and a later build
 * replaces the settings for every caller.
 */
package com.tortavo.androiddownloadsdk.logmodule;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LogToServer {

    /**
     * 错误日志等级
     */
    public static final int LEVEL_INFO = 0;   //不是错误请求，这是正常信息
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_WARN = 2;   //警告
    public static final int LEVEL_ERROR = 3;  //错误
    public static final int LEVEL_FATAL = 4;  //重大错误
    public static final int LEVEL_NOTICE = 5;


    private static final String TAG = "LOG_INFO_JSON";
    private static boolean isPrintToConsole = true, isPrintToServer = true;
    private static String postUrl = "";
    /**
     * Starts empty, so before any build every record gets an empty body: the console still prints
     * it, but OKHttpUtils drops it.
     */
    private static Set printLogKindList = new HashSet();
    /**
     * level and userId are inserted unquoted, so a null userId becomes the bare word null. For
     * example, level 3 with userId 42 gives "level":3,"userId":42, while info and model are
     * escaped and quoted.
     */
    private static final String LOG_INFO_FORMAT = "{\"level\":%s,\"userId\":%s,\"info\":\"%s\",\"model\":\"%s\"}";

    public LogToServer(String postUrl, Set logLevelList, boolean isPrintToServer, boolean isPrintToConsole) {
        this.postUrl = postUrl;
        printLogKindList.clear();
        printLogKindList.addAll(logLevelList);
        this.isPrintToServer = isPrintToServer;
        this.isPrintToConsole = isPrintToConsole;
    }

    public LogToServer(ServerParamBuilder builder, OkHttpCallBack callBack) {

        String toServerJson = "";
        // The set holds boxed Integers and builder.level autoboxes, so contains matches by value.
        // An unlisted level leaves toServerJson empty, which OKHttpUtils treats as nothing to
        // send.
        if (printLogKindList.contains(builder.level)) {  //判断当前日志等级，是否应该被打印
            toServerJson = getLogInfoJson(builder.level, builder.userId, builder.info, builder.model);
        }

        // The shared client must exist before postToServer runs; init builds it only on the first
        // call.
        OKHttpUtils.init();

        if (callBack != null) {
            postLogToServer(builder.url, toServerJson, callBack);
        } else {
            postLogToServer(builder.url, toServerJson);
        }

    }

    private static String getLogInfoJson(int level, String userId, String info, String model) {

        return String.format(LOG_INFO_FORMAT, level + "", userId, escapeJson(info), escapeJson(model));
    }

    // 转义JSON字符串中的特殊字符
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added afterwards for quotes and line
        // breaks are not doubled again.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 配置当前环境，是否要开启日志
     */
    public static LogManage initLogManage(Context context, String postUrl) {

        return new LogManage(context, postUrl);
    }

    /**
     * 在程序中，配置每个请求实体，配置统一的postUrl
     */
    public static ServerParamBuilder initServerBuilder() {

        // Uses the url stored by the last configuring constructor, or an empty string if build has
        // not run yet.
        return new ServerParamBuilder(postUrl);
    }

    private static void postLogToServer(String postUrl, String info, OkHttpCallBack callBack) {
        if (isPrintToConsole) {
            Log.i(TAG, "toServerJson :  " + info);
        }
        if (isPrintToServer) {
            OKHttpUtils.postToServer(postUrl, info, callBack);
        }
    }

    private void postLogToServer(String postUrl, String info) {

        if (isPrintToConsole) {
            Log.i(TAG, "toServerJson :  " + info);
        }
        if (isPrintToServer) {
            OKHttpUtils.postToServer(postUrl, info, null);
        }
    }
}
