package com.tortavo.classcommonlib.utils.speed;

/**
 * Posted on the event bus after each speed measure: the average delay and its level.
 */
public class SpeedEvent {
    private final double delay;
    private final int level;

    public SpeedEvent(double delay, int level) {
        this.delay = delay;
        this.level = level;
    }

    public double getDelay() {
        return delay;
    }

    public int getLevel() {
        return level;
    }
}
