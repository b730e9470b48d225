package com.tortavo.classwhiteboardview.whiteboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class Utils {
    /** Whether the screen of this context is gone (or there is none), so nothing may be loaded into it. */
    public static boolean isDestroy(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
