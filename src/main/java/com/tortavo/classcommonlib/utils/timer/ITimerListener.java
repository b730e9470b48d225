/*
 * Callback run on each firing of a BaseTimerTask.
 */
package com.tortavo.classcommonlib.utils.timer;

public interface ITimerListener {
    void onTimer();
}
