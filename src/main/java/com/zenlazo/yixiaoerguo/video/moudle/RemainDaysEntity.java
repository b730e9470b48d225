/*
 * Holds one int day count, 0 when unset.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class RemainDaysEntity {
    private int days;

    public int getDays() {
        return days;
    }
}
