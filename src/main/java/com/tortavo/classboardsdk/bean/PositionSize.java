package com.tortavo.classboardsdk.bean;

/**
 * Where a document window stands, as parts (0 to 1) of the board's width and height.
 */
public class PositionSize {
    private double x;
    private double y;
    private double w;
    private double h;

    public PositionSize(double x, double y, double w, double h) {
        updatedouble(x, y, w, h);
    }

    public void updatedouble(double x, double y, double w, double h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getW() {
        return w;
    }

    public double getH() {
        return h;
    }
}
