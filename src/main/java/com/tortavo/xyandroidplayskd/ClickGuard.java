/*
 * Rejects any click within 500 ms of the last accepted one, using one timestamp shared by all
 * callers.
 */
package com.tortavo.xyandroidplayskd;

public class ClickGuard {
    private static long sLastClickTime;
    private static final long MIN_CLICK_INTERVAL = 500;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        // Only accepted clicks update the timestamp, so rejected taps do not extend the wait.
        sLastClickTime = now;
        return false;
    }
}
