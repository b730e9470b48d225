package com.tortavo.xyandroidplayskd.utils;

import com.tortavo.classcommonlib.utils.storage.XYPreference;

/** Where each recorded class was left: the position (ms) on its whole timeline, by class id. */
public class PlayProgressCacheUtils {
    private static final String KEY = "PLAY_PROGRESS_";

    public static void setPlayProgress(String classId, long position) {
        XYPreference.addCustomAppProfile(KEY + classId, String.valueOf(position));
    }

    /** The saved position as text, or empty when the class was never played here. */
    public static String getPlayProgress(String classId) {
        return XYPreference.getCustomAppProfile(KEY + classId);
    }
}
