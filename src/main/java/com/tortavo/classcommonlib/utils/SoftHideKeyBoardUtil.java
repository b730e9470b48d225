package com.tortavo.classcommonlib.utils;

import android.app.Activity;

/**
 * Keeps a screen's content above the soft keyboard (see AndroidBug5497Workaround).
 */
public class SoftHideKeyBoardUtil {
    public static void assistActivity(Activity activity) {
        AndroidBug5497Workaround.assistActivity(activity, null);
    }
}
