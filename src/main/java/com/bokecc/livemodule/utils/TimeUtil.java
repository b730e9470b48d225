package com.bokecc.livemodule.utils;

import java.util.Locale;

public class TimeUtil {

    /** A play position in milliseconds as mm:ss, or hh:mm:ss from an hour on. */
    public static String getFormatTime(long timeMs) {
        long seconds = Math.max(0, timeMs) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
