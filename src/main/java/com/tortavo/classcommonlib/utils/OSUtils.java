/*
 * Decides whether the app is in the background by finding its own process, matched by package
 * name, in the running process list.
 */
package com.tortavo.classcommonlib.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class OSUtils {
    /** True when none of the app's processes is in the foreground. */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A missing process list counts as background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package counts, and the first match decides.
            // No match also counts as background.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
