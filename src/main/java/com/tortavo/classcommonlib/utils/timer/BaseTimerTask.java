package com.tortavo.classcommonlib.utils.timer;

import java.util.TimerTask;

/**
 * A timer task that calls its listener at each run.
 */
public class BaseTimerTask extends TimerTask {
    private final ITimerListener listener;

    public BaseTimerTask(ITimerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onTimer();
        }
    }
}
