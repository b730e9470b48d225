/*
 * Holds one drawing record: a timestamp, a msgType, and the document and page ids it belongs to.
 * One constructor carries a shape type with its serialized shape data, and the other carries a
 * numeric position instead. Fields the chosen constructor does not set keep their defaults of 0 or
 * null.
 */
package com.tortavo.xyandroidplayskd.data.bean;

import androidx.annotation.NonNull;

/**
 * 画笔原始数据，根据点位时间播放
 */
public class ShapeBean {
    private int ts;
    private int msgType;
    private String docId;
    private String pageId;
    private int shapeType;
    private String shapeData;
    private double pos;

    public ShapeBean(int ts, int msgType, String docId, String pageId, int shapeType, String shapeData) {
        this.ts = ts;
        this.msgType = msgType;
        this.docId = docId;
        this.pageId = pageId;
        this.shapeType = shapeType;
        this.shapeData = shapeData;
    }

    public ShapeBean(int ts, int msgType, String docId, String pageId, double pos) {
        this.ts = ts;
        this.msgType = msgType;
        this.docId = docId;
        this.pageId = pageId;
        this.pos = pos;
    }

    public String getDocId() {
        return docId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getPageId() {
        return pageId;
    }

    public String getShapeData() {
        return shapeData;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getTs() {
        return ts;
    }


    @Override
    @NonNull
    public String toString() {
        // docId and pageId are joined with no separator between them.
        return "ts = "+ts+" page = "+docId+pageId+" shapeType = "+shapeType;
    }
}
