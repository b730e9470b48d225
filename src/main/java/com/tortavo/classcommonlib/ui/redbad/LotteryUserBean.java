/*
 * Holds one lottery winner's user id and display name. Both are final fields, set once by the
 * constructor and only read through the getters.
 */
package com.tortavo.classcommonlib.ui.redbad;

/**
 * A winner of a class's lottery.
 */
public class LotteryUserBean {
    private final long userId;
    private final String name;

    public LotteryUserBean(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
