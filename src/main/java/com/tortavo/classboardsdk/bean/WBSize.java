/*
 * A mutable holder of four ints, x, y, w and h, set in the constructor and changed one at a time
 * through the setters. Nothing checks their range.
 */
package com.tortavo.classboardsdk.bean;

/**
 * The board's place and size on the screen, in pixels.
 */
public class WBSize {
    private int x;
    private int y;
    private int w;
    private int h;

    public WBSize(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
