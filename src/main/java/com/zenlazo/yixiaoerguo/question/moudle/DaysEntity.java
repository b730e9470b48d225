/*
 * Holds a single content string, exposed only through its getter.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

public class DaysEntity {
    private String content;

    public String getContent() {
        return content;
    }
}
