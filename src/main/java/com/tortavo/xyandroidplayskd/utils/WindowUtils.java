/*
 * Sets the window alpha of the activity found for a context, so a caller can dim or restore the
 * screen behind a popup.
 */
package com.tortavo.xyandroidplayskd.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class WindowUtils {

    /** Dims the screen behind a popup (alpha below 1) or undims it (1). */
    public static void backgroundAlpha(Context context, float alpha) {
        Activity activity = VideoPlayerUtils.scanForActivity(context);
        if (activity == null) {
            return;
        }
        // The attributes are read, changed and set back, because setAttributes is what applies the
        // new alpha to the window.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
