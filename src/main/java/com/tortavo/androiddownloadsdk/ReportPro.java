/*
 * Reports downloaded byte deltas to the server at a fixed interval. The owner feeds the current
 * count through setDownSize, and start schedules a run on a main-looper handler after interval
 * seconds. Each run reports and then reschedules itself. A delta counts as sent only when its post
 * succeeds, which moves lastSize forward.
 */
package com.tortavo.androiddownloadsdk;

import android.content.Context;
import android.os.Handler;

import com.tortavo.androiddownloadsdk.api.ApiUtils;
import com.tortavo.classcommonlib.log.KLog;

import java.lang.ref.WeakReference;

public class ReportPro {
    private static String TAG = "ReportPro";
    private String token;
    private Handler mHandler;
    private ReportProThread reportProThread;
    private long nowSize = 0;
    private long lastSize = 0;
    private long totleSize = 0;
    /**
     * Seconds between reports; start multiplies it by 1000 for the handler delay.
     */
    private int interval = 60;
    private boolean isFirst = false;
    ReportPro(Context context, String token){
        mHandler = new Handler(context.getMainLooper());
        reportProThread = new ReportProThread(this);
        this.token = token;
    }

    public void setDownSize(long dowmSize){
        nowSize = dowmSize;
    }

    /**
     * Takes effect only while lastSize is 0, setting the baseline for the first delta.
     */
    public void setStartSize(long dowmSize){
        if(lastSize == 0) {
            lastSize = dowmSize;
        }
    }

    public void report(){
        final long freezeNowSize = nowSize;
        // E.g. lastSize 1000 and nowSize 1500 posts 500. If the post fails, lastSize stays at 1000
        // and the next delta includes those bytes again.
        long reportSize = freezeNowSize - lastSize;
        totleSize +=reportSize;
        KLog.d(TAG + " nowsize = " + nowSize +" lastsize="+lastSize + " total = " + totleSize );
        KLog.d(TAG + " report = "+reportSize);

        ApiUtils.postDownStatus(token, reportSize, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                // Uses the frozen count, so bytes added after this report began go into the next
                // delta.
                lastSize = freezeNowSize;
            }
            @Override
            public void onError(int error, String msg) {
                KLog.d(TAG + " onError" + msg);
            }
        });
    }

    /**
     * Sends a final delta and cancels the pending run.
     */
    public void reportForStop(){
        KLog.d(TAG + " reportForStop = ");
        report();
        stop();
    }

    public void start(){
        // Removing first keeps at most one pending run on the handler.
        stop();
        mHandler.postDelayed(reportProThread, interval * 1000);
    }

    public void stop(){
        mHandler.removeCallbacks(reportProThread);
    }

    private class ReportProThread implements Runnable{

        private WeakReference<ReportPro> reference;
        ReportProThread(ReportPro task){
            reference = new WeakReference<ReportPro>(task);
        }
        @Override
        public void run() {
            report();
            start();
        }
    }
}
