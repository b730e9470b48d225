/*
 * Records one media event: when it happened, its message type, name, play offset, type, url and
 * video id. totalTs is not set by the constructor and stays 0 until setTotalTs is called. isUsed
 * starts false and is changed only through setUsed, so callers can mark an event as already
 * handled. The url can also be replaced after construction.
 */
package com.tortavo.xyandroidplayskd.data.bean;

import androidx.annotation.NonNull;

public class MediaBean {
    private long ts;
    private int msgType;
    private String name;
    private int playTs;
    private long totalTs;
    private String type;
    private String url;
    private String videoId;
    private boolean isUsed = false;

    public MediaBean(long ts, int msgType, String name
            , int playTs, String type, String url, String videoId) {
        this.ts = ts;
        this.msgType = msgType;
        this.name = name;
        this.playTs = playTs;
        this.type = type;
        this.url = url;
        this.videoId = videoId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public int getPlayTs() {
        return playTs;
    }

    public long getTotalTs() {
        return totalTs;
    }

    public long getTs() {
        return ts;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setTotalTs(long totalTs) {
        this.totalTs = totalTs;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    @NonNull
    @Override
    public String toString() {
        return "mediabean ts = " + ts + " msgType = " + msgType + " type = " + type;
    }
}
