package com.zenlazo.yixiaoerguo.video.utils;

import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a media position or duration, given in milliseconds, as "mm:ss", or "h:mm:ss" from one
 * hour on.
 */
public class VideoTimeFormatter {

    public static void showTime(TextView textView, int millis) {
        int seconds = Math.max(0, millis) / 1000;
        int hours = seconds / 3600;
        textView.setText(hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
