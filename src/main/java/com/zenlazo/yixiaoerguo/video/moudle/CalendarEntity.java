/*
 * Holds a single long date, read through its getter and 0 when unset.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class CalendarEntity {
    private long date;

    public long getDate() {
        return date;
    }
}
