/*
 * Holds an order's id, its status as an int and a flag for whether credit pay can be used. status
 * reads 0 and the flag reads false when unset.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class LocalOrderEntity {
    private String id;
    private int status;
    private boolean couldUseCreditPay;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCouldUseCreditPay() {
        return couldUseCreditPay;
    }
}
