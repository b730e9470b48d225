/*
 * Plain holder for four values (an int color, a string data, a playid and an int ts), set and read
 * through getters and setters with no checks or logic.
 */
package com.tortavo.xyandroidplayskd.bean;

public class MarksveLiveBean {
    private int color;
    private String data;
    private String playid;
    /**
     * ts is an int here, while VideoBean keeps its ts as a long.
     */
    private int ts;
    public int getColor() {
        return color;
    }

    public String getData() {
        return data;
    }

    public String getPlayid() {
        return playid;
    }

    public int getTs() {
        return ts;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPlayid(String playid) {
        this.playid = playid;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }
}
