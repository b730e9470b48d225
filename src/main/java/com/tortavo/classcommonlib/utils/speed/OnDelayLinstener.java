package com.tortavo.classcommonlib.utils.speed;

public interface OnDelayLinstener {
    /** The average network delay in milliseconds. */
    void onDelay(double netDelay);

    /** The delay's level (SpeedManager.getSpeedLevel). */
    void onLevel(int level);
}
