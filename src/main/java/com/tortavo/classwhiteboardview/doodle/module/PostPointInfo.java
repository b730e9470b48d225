package com.tortavo.classwhiteboardview.doodle.module;

/**
 * Extends PointInfo with an integer rectangle (rectX, rectY, w, h), a string id and an int type.
 * Its own setters return PostPointInfo, but the inherited ones return PointInfo. A chain should
 * therefore call the setters defined here before the inherited ones, or the chain loses access to
 * them. The constructors pass x, y and i through to PointInfo.
 */
public class PostPointInfo extends PointInfo {
    private int rectX, rectY, w, h;
    private String id;
    private int type;

    public PostPointInfo() {
    }

    public PostPointInfo(double x, double y) {
        super(x, y);
    }

    public PostPointInfo(double x, double y, int i) {
        super(x, y, i);
    }

    public int getH() {
        return h;
    }

    public String getId() {
        return id;
    }

    public int getRectX() {
        return rectX;
    }

    public int getRectY() {
        return rectY;
    }

    public int getType() {
        return type;
    }

    public int getW() {
        return w;
    }

    public PostPointInfo setH(int h) {
        this.h = h;
        return this;
    }

    public PostPointInfo setId(String id) {
        this.id = id;
        return this;
    }

    public PostPointInfo setRectX(int rectX) {
        this.rectX = rectX;
        return this;
    }

    public PostPointInfo setRectY(int rectY) {
        this.rectY = rectY;
        return this;
    }

    public PostPointInfo setType(int type) {
        this.type = type;
        return this;
    }

    public PostPointInfo setW(int w) {
        this.w = w;
        return this;
    }

}
