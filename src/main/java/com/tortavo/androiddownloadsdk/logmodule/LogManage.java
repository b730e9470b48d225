/*
 * Collects logging settings through chained setters (console flag, server flag and accepted level
 * codes) and passes them to a LogToServer on build. That LogToServer copies them into its class's
 * static fields, so they then apply to every later log post.
 */
package com.tortavo.androiddownloadsdk.logmodule;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/*
 * 描述:   打印的日志
 */

public class LogManage {

    private boolean isPrintToConsole;
    private boolean isPrintToServer;
    /**
     * Holds the level codes that build passes on; a record whose level is not in this set gets an
     * empty body, which is never sent.
     */
    private Set printLogKindList = new HashSet();
    private String postUrl;

    public LogManage(Context context, String url) {
        postUrl = url;

    }

    public LogToServer build() {
        return new LogToServer(postUrl, printLogKindList, isPrintToServer, isPrintToConsole);
    }

    public LogManage isPrintLogToConsole(boolean isPrint) {
        isPrintToConsole = isPrint;
        return this;
    }

    public LogManage isPrintLogToServer(boolean isPrint) {
        isPrintToServer = isPrint;
        return this;
    }

    /**
     * Replaces the accepted levels rather than adding to them: setLogKind(3, 4) followed by
     * setLogKind(1) leaves only {1}, and repeated codes collapse in the set.
     */
    public LogManage setLogKind(int... params) {

        printLogKindList.clear();

        for (int i = 0; i < params.length; i++) {
            printLogKindList.add(params[i]);
        }
        return this;
    }
}
