/*
 * Wraps one flag, hasUnpaid, which reads false until something fills it.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class HasUnpaidEntity {
    private boolean hasUnpaid;

    public boolean isHasUnpaid() {
        return hasUnpaid;
    }
}
