/*
 * Runs a listener once on the main thread after a delay in milliseconds, using this task on its
 * own Timer, which run cancels after firing so the timer thread ends.
 */
package com.tortavo.classcommonlib.utils.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class TimeDelay extends TimerTask {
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
        timer.cancel();
    }

    /**
     * 延迟事件
     */
    public void startTimeDelay(int delay, OnTimeDelayListener onTimeDelayListener) {
        this.onTimeDelayListener = onTimeDelayListener;
        timer = new Timer();
        // A TimerTask can be scheduled only once, so a second start on the same instance throws
        // IllegalStateException.
        timer.schedule(this, delay);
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
