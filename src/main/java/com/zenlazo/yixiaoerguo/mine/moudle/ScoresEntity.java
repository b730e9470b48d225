/*
 * Holds a whole-number balance and yesterday's income, both 0 when unset.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class ScoresEntity {
    private int balance;
    private int yesterdayIncome;

    public int getBalance() {
        return balance;
    }

    public int getYesterdayIncome() {
        return yesterdayIncome;
    }
}
