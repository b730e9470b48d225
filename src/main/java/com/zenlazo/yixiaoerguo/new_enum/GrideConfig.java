/*
 * Holds a single grid setting, SPANCOUNT, whose value 4 is read through getConfig.
 */
package com.zenlazo.yixiaoerguo.new_enum;

public enum GrideConfig {
    SPANCOUNT(4);

    private final int config;

    GrideConfig(int config) {
        this.config = config;
    }

    public int getConfig() {
        return config;
    }
}
