/*
 * Reads the default display's size once and caches it in one shared Point that both size getters
 * return from. It also reports whether the app may draw overlays.
 */
package com.tortavo.xyandroidplayskd.window;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

class WindowUtil {
    /**
     * Whichever getter runs first fills this, and it is never refreshed. If no WindowManager is
     * returned it stays 0x0, so both getters keep returning 0.
     */
    private static Point sPoint;
    /**
     * 获取屏幕高
     *
     * @param context
     * @return
     */
    static int getScreenHeight(Context context) {

        if (sPoint == null) {
            sPoint = new Point();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getSize(sPoint);
            }
        }
        return sPoint.y;
    }

    /**
     * 获取屏幕宽
     *
     * @param context
     * @return
     */
    static int getScreenWidth(Context context) {

        if (sPoint == null) {
            sPoint = new Point();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getSize(sPoint);
            }
        }
        return sPoint.x;
    }

    /**
     * Settings.canDrawOverlays exists only from API 23, so callers must check the version before
     * calling.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
