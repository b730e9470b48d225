/*
 * Reports video playback progress through ApiUtils.reportData on a repeating main-thread timer.
 * After start(), myRunnable reports and then reschedules itself every INTERVAL seconds. stop()
 * sends one final report and cancels the pending run. A report is sent only when a listener and a
 * token are present and the progress has changed.
 */
package com.tortavo.xyandroidplayskd.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tortavo.xyandroidplayskd.api.ApiUtils;

public class UserVodReport {

    /**
     * Period in seconds; start() multiplies it by 1000 because postDelayed takes milliseconds, so
     * the delay is 120000 ms.
     */
    private static final long INTERVAL = 120l;
    private Handler handler;
    private Context context;
    private String token;
    private OnUserVodReportListener onUserVodReportListener;
    /**
     * Holds the last progress that was sent, after clamping. It starts at -1 so that the first
     * valid progress always differs from it.
     */
    private float lastPro  = -1f;

    public interface OnUserVodReportListener {
        float getVodPro();
        long getTs();
    }

    /**
     * report() runs first and start() then queues the next run, so the timer repeats until stop()
     * removes the callback.
     */
    private final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            report();
            start();
        }
    };

    public UserVodReport(Context context, String token) {
        this.token = token;
        handler = new Handler(Looper.getMainLooper());
    }

    public void report() {
        if (token == null) return;
        if (onUserVodReportListener != null) {
            float pro = onUserVodReportListener.getVodPro();
            // getTs() is divided by 1000 with integer division, so 90500 becomes 90.
            long ts = onUserVodReportListener.getTs() /1000;
            // Negative progress is dropped. A value equal to the last sent one is skipped, and
            // values above 1 are clamped to 1 before sending.
            if (pro < 0) return;
            if (lastPro == pro) return;
            if (pro > 1) pro = 1f;
            lastPro = pro;
            ApiUtils.reportData(token, pro, ts);
        }
    }

    public void setOnUserVodReportListener(OnUserVodReportListener onUserVodReportListener) {
        this.onUserVodReportListener = onUserVodReportListener;
    }

    public void start() {
        // The pending run is removed first, so repeated start() calls keep a single scheduled
        // report.
        handler.removeCallbacks(myRunnable);
        handler.postDelayed(myRunnable, INTERVAL * 1000);
    }

    public void stop() {
        report();
        if (handler != null && myRunnable != null) {
            handler.removeCallbacks(myRunnable);
        }
    }
}
