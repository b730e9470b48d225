package com.tortavo.classcommonlib.gifanim;

/**
 * A point or size of a gif animation's path (x and y, or width and height).
 */
public class Point {
    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
