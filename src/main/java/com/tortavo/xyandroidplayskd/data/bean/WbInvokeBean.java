/*
 * Pairs a timestamp with one payload object that may be a PageBean, ShapeBean or WbOpBean. Each
 * typed getter casts without checking, so callers test the matching is* method first; a wrong type
 * throws ClassCastException. Null data makes every is* false. delayTs starts at 0 until setDelayTs
 * is called.
 */
package com.tortavo.xyandroidplayskd.data.bean;

public class WbInvokeBean {
    private int ts;
    private int delayTs;
    private Object data;

    public WbInvokeBean(int time, Object obj) {
        this.data = obj;
        this.ts = time;
    }

    public Object getData() {
        return this.data;
    }

    public int getDelayTs() {
        return this.delayTs;
    }

    public PageBean getPageBean() {
        return (PageBean) this.data;
    }

    public ShapeBean getShapeBean() {
        return (ShapeBean) this.data;
    }

    public int getTs() {
        return this.ts;
    }

    public WbOpBean getWbOpBean() {
        return (WbOpBean) this.data;
    }

    public boolean isPageBean() {
        return this.data instanceof PageBean;
    }

    public boolean isShapeBean() {
        return this.data instanceof ShapeBean;
    }

    public boolean isWbOpBean() {
        return this.data instanceof WbOpBean;
    }

    public void setDelayTs(int i) {
        this.delayTs = i;
    }
}
