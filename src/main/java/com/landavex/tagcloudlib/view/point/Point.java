/*
 * Mutable 3D point of float coordinates with in-place arithmetic and copying.
 */
package com.landavex.tagcloudlib.view.point;

public class Point {
    public float x;
    public float y;
    public float z;

    public Point(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Point(final Point p) {
        this.x = p.x;
        this.y = p.y;
        this.z = p.z;
    }

    public Point() {
    }

    /**
     * Compares with exact float equality, so values that differ by any rounding error count as
     * different, and NaN never matches.
     */
    public final boolean isAt(final float x, final float y, final float z) {
        return this.x == x && this.y == y && this.z == z;
    }

    /**
     * Flips the sign of every coordinate in place, e.g. (1, -2, 0) becomes (-1, 2, -0.0).
     */
    public final void negate() {
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
    }

    public final void add(final float x, final float y, final float z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    public final void set(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Copies the coordinates rather than sharing the reference, so later changes to p do not
     * affect this point.
     */
    public final void set(final Point p) {
        this.x = p.x;
        this.y = p.y;
        this.z = p.z;
    }

    @Override
    public String toString() {
        return "Point3DF(" + this.x + ", " + this.y + ", " + this.z + ")";
    }
}
