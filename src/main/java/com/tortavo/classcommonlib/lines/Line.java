/*
 * Holds one media route, built either from an id, ip and port or from a key, title and pull and
 * push URLs for normal and desktop streams. Each form leaves the other form's fields null or zero,
 * and a selected flag is the only state that changes after construction.
 */
package com.tortavo.classcommonlib.lines;

/**
 * 线路实体类
 */

public class Line {
    /**
     * Changed only through setSelect; the line manager clears it on every line before setting it
     * on one.
     */
    private boolean isSelect = false;
    private int id;
    private String ip;
    private int port;
    private String title;
    private String key;
    private String pullUrl;
    private String pushUrl;
    private String deskTopPullUrl;
    private String deskTopPushUrl;
    
    /**
     * Address-style route: key, title and every URL stay null, so key lookups in the line manager
     * never match it.
     */
    public Line(int id, String ip, int port) {
        this.id = id;
        this.ip = ip;
        this.port = port;
    }

    /**
     * Pull-only route: both push URL getters return null for it.
     */
    public Line(String key,String title,String pullUrl, String deskTopPullUrl, boolean isSelect) {
        this.key = key;
        this.title = title;
        this.pullUrl = pullUrl;
        this.deskTopPullUrl = deskTopPullUrl;
        this.isSelect = isSelect;
    }

    public Line(String key,String title,String pullUrl, String deskTopPullUrl, String pushUrl, String deskTopPushUrl, boolean isSelect) {
        this.key = key;
        this.title = title;
        this.pullUrl = pullUrl;
        this.deskTopPullUrl = deskTopPullUrl;
        this.pushUrl = pushUrl;
        this.deskTopPushUrl = deskTopPushUrl;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getDeskTopPullUrl() {
        return deskTopPullUrl;
    }

    public String getDeskTopPushUrl() {
        return deskTopPushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getAddress() {
        return ip+":"+port;
    }
}
