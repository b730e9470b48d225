package com.tortavo.xyandroidplayskd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.xyandroidplayskd.bean.VideoBean;

import java.util.List;
import java.util.Locale;

/**
 * Helpers of the players: network and device checks, the activity behind a view's context, time
 * labels, and where a position on the timeline of several clips falls.
 */
public class VideoPlayerUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void hideActionBar(Context context) {
        Activity activity = scanForActivity(context);
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
    }

    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Milliseconds as mm:ss, or hh:mm:ss from an hour on. */
    public static String formatTime(long milliseconds) {
        return formatSecondsToHMS(milliseconds / 1000);
    }

    public static String formatSecondsToHMS(long seconds) {
        seconds = Math.max(0, seconds);
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The clip that holds position (ms) on the timeline of all clips; the last one past the end. */
    public static int getSeekedVideoIndex(List<VideoBean> beans, long position) {
        long end = 0;
        for (int i = 0; i < beans.size(); i++) {
            end += beans.get(i).getDuration();
            if (position < end) {
                return i;
            }
        }
        return beans.size() - 1;
    }

    /** Where position (ms) on the whole timeline falls inside clip index. */
    public static long getSeekedVideoPosition(List<VideoBean> beans, int index, long position) {
        for (int i = 0; i < index; i++) {
            position -= beans.get(i).getDuration();
        }
        return position;
    }

    /** The first clip after index that is not skipped, or index itself when none follows. */
    public static int getNotSkipPosition(List<VideoBean> beans, int index) {
        for (int i = index + 1; i < beans.size(); i++) {
            if (!beans.get(i).isSkip()) {
                return i;
            }
        }
        return index;
    }
}
