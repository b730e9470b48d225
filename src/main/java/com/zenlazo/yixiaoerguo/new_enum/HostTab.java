/*
 * Host tabs with indexes 0, 1, 2 and 4. No tab takes 3, so MINE's index of 4 differs from its
 * ordinal of 3.
 */
package com.zenlazo.yixiaoerguo.new_enum;

public enum HostTab {
    HOME_PAGE(0),
    LISTEN_TO_LESSON(1),
    QUESTION_BANK(2),
    MINE(4);

    private final int index;

    HostTab(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
