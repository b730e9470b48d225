/*
 * Holds two values, an int status and a boolean ask, through plain getters and setters; they read
 * 0 and false until set.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question;

public class QuesAuthorityLimitEntity {

    /**
     * status : 1
     * ask : true
     */
    private int status;
    private boolean ask;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAsk() {
        return ask;
    }

    public void setAsk(boolean ask) {
        this.ask = ask;
    }
}
