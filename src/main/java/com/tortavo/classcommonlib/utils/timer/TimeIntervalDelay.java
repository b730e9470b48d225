/*
 * Calls a listener on the main thread after an initial delay and then every period milliseconds,
 * until stopTimeDelay cancels the Timer; unlike the one-shot version, run never cancels it.
 */
package com.tortavo.classcommonlib.utils.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class TimeIntervalDelay extends TimerTask {
    private Timer timer;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void run() {
        if (onTimeDelayListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onTimeDelayListener.onTimeOn();
                }
            });
        }
    }

    public void startTimeDelay(int delay, int period, OnTimeDelayListener onTimeDelayListener) {
        this.onTimeDelayListener = onTimeDelayListener;
        timer = new Timer();
        // With a period, scheduling is fixed-delay, so each run is timed from the actual start of
        // the previous one. This task instance can be scheduled only once.
        timer.schedule(this, delay, period);
    }

    public void stopTimeDelay() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private OnTimeDelayListener onTimeDelayListener;

    public interface OnTimeDelayListener {
        void onTimeOn();
    }
}
