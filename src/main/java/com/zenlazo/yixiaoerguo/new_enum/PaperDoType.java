/*
 * A single paper mode, NORMAL_DO, whose type 0 is read through getType.
 */
package com.zenlazo.yixiaoerguo.new_enum;

public enum PaperDoType {
    NORMAL_DO(0);

    private final int type;

    PaperDoType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
