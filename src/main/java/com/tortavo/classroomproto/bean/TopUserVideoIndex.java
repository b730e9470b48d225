package com.tortavo.classroomproto.bean;

/**
 * A user's video among the top row, by its place there (0 first).
 */
public class TopUserVideoIndex {
    private String userId;
    private int index;

    public TopUserVideoIndex(String userId, int index) {
        this.userId = userId;
        this.index = index;
    }

    public String getUserId() {
        return userId;
    }

    public int getIndex() {
        return index;
    }
}
