/*
 * Holds a single long date, 0 when unset, read through its getter.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class SignRecordEntity {
    private long date;

    public long getDate() {
        return date;
    }
}
