/*
 * Scans the processes that ActivityManager reports as running and matches them by exact name.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether a process of this app runs.
 */
public class ProcessUtils {

    public static boolean isProcessAlive(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null list counts as no process running, so the method returns
        // false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The match is whole-name and case-sensitive, and processName must not be null
                // because it is the receiver.
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
