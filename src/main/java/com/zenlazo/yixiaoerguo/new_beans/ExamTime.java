/*
 * Two exam times, cetTime and postgraduateTime, each kept as a String behind plain getters and
 * setters; neither is parsed here, so whatever format they hold passes through unchanged.
 */
package com.zenlazo.yixiaoerguo.new_beans;

import java.io.Serializable;

public class ExamTime implements Serializable {
    private String cetTime;
    private String postgraduateTime;

    public String getCetTime() {
        return cetTime;
    }

    public void setCetTime(String cetTime) {
        this.cetTime = cetTime;
    }

    public String getPostgraduateTime() {
        return postgraduateTime;
    }

    public void setPostgraduateTime(String postgraduateTime) {
        this.postgraduateTime = postgraduateTime;
    }
}
