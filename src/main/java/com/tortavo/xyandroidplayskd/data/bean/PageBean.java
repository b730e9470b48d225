/*
 * Describes one shown page of a document: its start ts, an end ts set later, the user, an optional
 * url and scroll pos, and the shapes drawn on it. The time-window checks compare a ts or a range
 * against [ts, endTs] and are used by DocBean to route shapes and answer range queries. The shape
 * list is created in the constructor and returned live by getShapeBeanList.
 */
package com.tortavo.xyandroidplayskd.data.bean;

import androidx.annotation.NonNull;

import com.tortavo.classcommonlib.log.KLog;

import java.util.ArrayList;
import java.util.List;

public class PageBean {
    private int ts;
    private String docId;
    private String pageId;
    /**
     * Stays 0 until setEndTs is called, so before that isTimeIn fails for any ts greater than 0.
     */
    private int endTs;
    private String user;
    private String url;
    /**
     * -1 marks that no scroll position has been set.
     */
    private double pos = -1;
    private List<ShapeBean> shapeBeanList;

    public PageBean(int ts, String docId, String pageId, String user) {
        shapeBeanList = new ArrayList<>();
        this.ts = ts;
        this.docId = docId;
        this.pageId = pageId;
        this.user = user;
    }

    public void addShape(ShapeBean shapeBean) {
        shapeBeanList.add(shapeBean);
    }

    public String getDocId() {
        return docId;
    }

    public String getPageId() {
        return pageId;
    }

    public double getPos() {
        return pos;
    }

    public List<ShapeBean> getShapeBeanList() {
        return shapeBeanList;
    }

    /**
     * The range is half-open [startTs, endTs), unlike the inclusive isTimeIn. A shape exactly at
     * endTs is left out here and falls into the next range that starts there. List order is kept,
     * and the matches are logged.
     */
    public List<ShapeBean> getShapeBeanListByRange(int startTs, int endTs) {
        List<ShapeBean> shapeBeanByRangeList = new ArrayList<>();
        for (int i = 0; i < shapeBeanList.size(); i++) {
            ShapeBean shapeBean = shapeBeanList.get(i);
            if (shapeBean.getTs() >= startTs && shapeBean.getTs() < endTs) {
                shapeBeanByRangeList.add(shapeBean);
            }
        }

        if (shapeBeanByRangeList.size() > 0) {
            KLog.d("getShapeBeanListByRange shapeBean ----------- ");
        }
        for (int i = 0; i < shapeBeanByRangeList.size(); i++) {
            ShapeBean shapeBean = shapeBeanByRangeList.get(i);
            KLog.d("getShapeBeanListByRange shapeBean ts = " + shapeBean.getTs()
                    + " page = " + shapeBean.getDocId() + shapeBean.getPageId() + " shapeType = " + shapeBean.getShapeType());
        }
        return shapeBeanByRangeList;
    }

    public int getTs() {
        return ts;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    /**
     * Inclusive overlap test between this page's window and the range.
     */
    public boolean isTimeAtRanged(int startTs, int endTs) {
        if (ts > endTs) {
            return false;
        }
        if (this.endTs < startTs) {
            return false;
        }
        return true;
    }

    public boolean isTimeIn(int ts) {
        return ts >= this.ts && ts <= endTs;
    }

    public boolean isTimeInForOutTs(int startTs, int endTs) {
        return startTs <= this.ts && endTs >= this.endTs;
    }

    /**
     * Returns the exact negation of isTimeAtRanged: true when the page lies wholly before or
     * wholly after the range.
     */
    public boolean isTimeNotAllInForOutTs(int startTs, int endTs) {
        return ts > endTs || this.endTs < startTs;
    }

    public void setEndTs(int endTs) {
        this.endTs = endTs;
    }

    public void setPos(double pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String toString() {
        return docId + pageId + " ts " + ts;
    }
}
