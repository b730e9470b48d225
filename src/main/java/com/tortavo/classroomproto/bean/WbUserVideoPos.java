package com.tortavo.classroomproto.bean;

/**
 * Where a user's video stands on the whiteboard: x and y as parts of the board's width and
 * height, with its angle and scale.
 */
public class WbUserVideoPos {
    private String userId;
    private double x;
    private double y;
    private double angle;
    private double scale;

    public WbUserVideoPos(String userId, double x, double y, double angle, double scale) {
        this.userId = userId;
        this.x = x;
        this.y = y;
        this.angle = angle;
        this.scale = scale;
    }

    public String getUserId() {
        return userId;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getAngle() {
        return angle;
    }

    public double getScale() {
        return scale;
    }

    /** The width as a part of the board's width: the sender puts it where the angle stands. */
    public double getW() {
        return angle;
    }

    /** The height as a part of the board's height: the sender puts it where the scale stands. */
    public double getH() {
        return scale;
    }
}
