package com.tortavo.qxcclasslivepluginsdk.view.rtc;

/**
 * A tile's place in the video box: left, top, width and height in pixels.
 */
public class Rect {
    private int x;
    private int y;
    private int w;
    private int h;

    public Rect(int x, int y, int w, int h) {
        setRect(x, y, w, h);
    }

    public void setRect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    @Override
    public String toString() {
        return "x = " + x + " y = " + y + " w = " + w + " h = " + h;
    }
}
