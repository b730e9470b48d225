/*
 * Represents one whiteboard operation: a timestamp, a msgType and a payload. The named getters
 * such as getDocId and getPageCount delegate to getStringValue or getIntegerValue with a fixed
 * key. A missing key yields null or 0 rather than an exception. The used flag can only change for
 * certain msgTypes.
 */
package com.tortavo.xyandroidplayskd.data.bean;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

/**
 * Every value getter casts data to JSONObject, so data of any other type throws ClassCastException.
 */
public class WbOpBean {
    private Object data;
    private boolean isUsed = false;
    private int msgType;
    private int ts;

    public WbOpBean(int ts, int msgType, Object data) {
        this.msgType = msgType;
        this.ts = ts;
        this.data = data;
    }
    public Object getData() {
        return this.data;
    }
    public String getDocId() {
        return getStringValue("docId");
    }
    public String getDocUrl() {
        return getStringValue("docUrl");
    }
    /**
     * Returns 0.0 when the key is absent.
     */
    public double getDoubleValue(String key) {
        JSONObject values = (JSONObject) this.data;
        return values.containsKey(key) ? values.getDoubleValue(key) : 0.0d;
    }
    public int getIntegerValue(String key) {
        JSONObject values = (JSONObject) this.data;
        // Returns 0 when the key is absent.
        return values.containsKey(key) ? values.getIntValue(key) : 0;
    }
    public int getMsgType() {
        return this.msgType;
    }
    public int getPageCount() {
        return getIntegerValue("pageCount");
    }
    public String getPageId() {
        return getStringValue("pageId");
    }
    /**
     * 获取教师端不同操作对应的参数
     */
    public String getStringValue(String key) {
        JSONObject values = (JSONObject) this.data;
        // Returns null when absent, so callers of getDocId, getDocUrl, getPageId and user() must
        // handle null.
        return values.containsKey(key) ? values.getString(key) : null;
    }
    public int getTs() {
        return this.ts;
    }
    public boolean isUsed() {
        return this.isUsed;
    }

    /**
     * 只有 msgType 为 1001 或 1015 的操作才会被标记为已使用
     */
    public void setUsed(boolean used) {
        // For any other msgType the call does nothing, so isUsed stays false.
        if (this.msgType == 1001 || this.msgType == 1015) {
            this.isUsed = used;
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the payload with its own toString, or "null" when there is no payload.
        return "msgType = " + this.msgType + " " + this.data;
    }

    public String user() {
        return getStringValue("user");
    }
}
