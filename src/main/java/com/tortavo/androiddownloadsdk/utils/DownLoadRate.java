/*
 * Measures download speed by sampling a running byte total at a fixed interval. startMeasureRate
 * sets the baseline and schedules a repeating runnable on the main looper. On each tick the
 * runnable sends message 1. The handler divides the growth since the last tick by the interval in
 * seconds and reports the result to the listener. The caller feeds in the current total through
 * setFileSizePerSec between ticks, and stop ends the loop so that a fresh start is possible.
 */
package com.tortavo.androiddownloadsdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tortavo.classcommonlib.log.KLog;

public class DownLoadRate {
    
    /**
     * true means no measurement is running: startMeasureRate starts only when it is true, and the
     * runnable stops rescheduling once it is set again.
     */
    private boolean isFinished = true;
    /**
     * Sampling interval in seconds, 1 by default; fractions work, so 0.5 gives a 500 ms delay.
     */
    private float count = 1;
    private long nowSize = 0;
    private long lastSize = 0;

    private Handler mHandler;
    public DownLoadRate(Context context, final DownLoadRateListener downLoadRateListener) {
        // Bound to the main looper, so ticks and listener calls run on the main thread.
        mHandler = new Handler(context.getMainLooper()){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        if (downLoadRateListener != null) {
                            if (count == 0){
                                break;
                            }
                            KLog.d("downLoadRateListener 1nowSize = "+nowSize+"  lastSize  = "+lastSize);
                            // A total lower than the previous sample skips the report but still
                            // moves the baseline.
                            if (nowSize >= lastSize) {
                                // A zero baseline skips the report, so a download that starts from
                                // 0 bytes first reports on its second tick.
                                if (lastSize != 0){
                                    long duration = nowSize - lastSize;
                                    // Example: samples of 1000000 and then 1500000 with count 0.5
                                    // give 500000 / 0.5 = 1000000 bytes per second.
                                    duration = (long) (duration/count);
                                    downLoadRateListener.onDownRate(duration);
                                    KLog.d("downLoadRateListener_callback 2nowSize = "+nowSize+"  lastSize  = "+lastSize);
                                }
                            }
                            lastSize = nowSize;
                            KLog.d("downLoadRateListener_callback 3nowSize = "+nowSize+"  lastSize  = "+lastSize);
                        }
                        break;
                }
            }
        };
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinished) {
                return;
            }
            // Reschedules before sending the message, so the next tick is already queued while
            // this one is handled.
            mHandler.postDelayed(mRunnable, (long) (count * 1000));
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Cancels the pending runnable and clears both totals, but leaves isFinished unchanged.
     */
    public void endMeasureRate() {
        mHandler.removeCallbacks(mRunnable);
        nowSize =0;
        lastSize = 0;
        KLog.d("downLoadRateListener_callback endMeasureRatenowSize = "+nowSize+"  lastSize  = "+lastSize);

    }

    /**
     * 设置每秒下载的文件大小
     */
    public void setFileSizePerSec(long size) {
        // Stores the current size, which the next tick compares with the previous sample.
        nowSize =  size;
    }

    public void setIntervalTime(float count) {

        // Takes effect at the next scheduling and in the next rate division.
        this.count = count;
    }

    /**
     * 开始测量下载率
     *
     * @param initSize 开始启动的时候，已经下载的文件大小，因为有断点续传，所以这里需要测量
     */
    public void startMeasureRate(long initSize) {

        // A second start while running is ignored; call stop first to restart with a new baseline.
        if (!isFinished) {
            return;
        }

        endMeasureRate();
        // Set after endMeasureRate, which zeroes it, so a resumed download measures only newly
        // downloaded bytes.
        lastSize = initSize;
        isFinished = false;
        mHandler.postDelayed(mRunnable, (long) (count * 1000));

    }

    public void stop(){
        KLog.d("downLoadRateListener_callback stopnowSize = "+nowSize+"  lastSize  = "+lastSize);
        lastSize =0;
        nowSize =0;
        // Marked finished before cancelling, so any tick that runs afterwards returns without
        // rescheduling.
        isFinished = true;
        endMeasureRate();
    }



    public interface DownLoadRateListener {

        void onDownRate(long rate);
    }
}
