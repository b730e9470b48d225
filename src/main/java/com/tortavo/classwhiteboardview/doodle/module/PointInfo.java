/*
 * A serializable whiteboard point: x and y as doubles, an int i, and a lastype value, all public
 * fields that are also exposed through getters. It also carries page and document ids and a
 * fill-data flag. The page id, doc id, i and XY setters return this for chaining, while setLastype
 * and setFillData return void. The constructors set x, y and optionally i, and leave the other
 * fields at their defaults.
 */
package com.tortavo.classwhiteboardview.doodle.module;

import java.io.Serializable;

public class PointInfo implements Serializable  {
    public double x;
    public double y;
    public int i;
    /**
     * Defaults to 0 unless set through setLastype or written directly.
     */
    public  int lastype = 0;
    private String pagerId;
    private String docId;
    private boolean isFillData = false;

    public PointInfo() {
    }

    public PointInfo(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public PointInfo(double x, double y, int i) {
        this.x = x;
        this.y = y;
        this.i = i;
    }

    public String getDocId() {
        return docId;
    }


    public int getI() {
        return i;
    }

    public int getLastype() {
        return lastype;
    }

    public String getPagerId() {
        return pagerId;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean isFillData() {
        return isFillData;
    }

    public PointInfo setDocId(String docId) {
        this.docId = docId;
        return this;
    }


    public void setFillData(boolean fillData) {
        isFillData = fillData;
    }

    public PointInfo setI(int i) {
        this.i = i;
        return this;
    }

    public void setLastype(int lastype) {
        this.lastype = lastype;
    }

    public PointInfo setPagerId(String pagerId) {
        this.pagerId = pagerId;
        return this;
    }

    public PointInfo setXY(double x, double y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
