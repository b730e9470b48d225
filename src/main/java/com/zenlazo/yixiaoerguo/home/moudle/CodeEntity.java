/*
 * Holds a single id string, which stays null until it is filled from outside this class.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class CodeEntity {
    private String id;

    public String getId() {
        return id;
    }
}
