/*
 * Holds a list of history strings that callers can read and replace. setHistories stores the given
 * list as it is, so later changes to that list show through.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class HistoriesEntity {
    private List<String> histories;

    public List<String> getHistories() {
        return histories;
    }

    public void setHistories(List<String> histories) {
        this.histories = histories;
    }
}
