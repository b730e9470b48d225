/*
 * A one-second countdown driven by a supplied Handler. Each tick decrements time, reports the new
 * value and reschedules itself, until a tick finds zero and calls onTimeEnd. setTime and start
 * both cancel any pending tick, so only one chain runs; setTime does not restart it.
 */
package com.tortavo.qxcclasslivepluginsdk.view.fudai;

import android.os.Handler;

public class FudaiTime {

    private int time;

    public void setTime(int time) {
        stop();
        this.time = time;
    }

    private Handler handler;

    public FudaiTime(Handler handler) {
        this.handler = handler;
    }

    public void start() {
        stop();
        handler.postDelayed(runnable, 1000);
    }

    public void stop() {
        handler.removeCallbacks(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 2, the ticks report 1 and then 0, and the third tick ends the
            // countdown, about three seconds after start.
            if (time == 0) {
                if (onFudaiTime != null) {
                    onFudaiTime.onTimeEnd();
                }
            } else {
                time--;
                if (onFudaiTime != null) {
                    onFudaiTime.onShowTime(time);
                }
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    private OnFudaiTime onFudaiTime;

    public interface OnFudaiTime {
        void onTimeEnd();

        void onShowTime(int second);
    }

    public void setOnFudaiTime(OnFudaiTime onFudaiTime) {
        this.onFudaiTime = onFudaiTime;
    }
}
