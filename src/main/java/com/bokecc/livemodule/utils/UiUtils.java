package com.bokecc.livemodule.utils;

import android.content.Context;
import android.os.SystemClock;

public class UiUtils {
    private static final long DOUBLE_CLICK_MS = 500;
    private static long lastClickTime;

    /** True when this click follows the last one within half a second (the click is then ignored). */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean quick = now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        return quick;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
