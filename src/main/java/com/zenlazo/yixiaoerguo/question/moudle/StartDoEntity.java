/*
 * Holds a single id string, which only getId reads; nothing here sets it.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

public class StartDoEntity {
    private String id;

    public String getId() {
        return id;
    }
}
