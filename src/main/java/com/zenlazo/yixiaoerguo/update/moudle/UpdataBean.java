package com.zenlazo.yixiaoerguo.update.moudle;

/**
 * The newest published version: its code and name, the release notes, the apk address, and
 * whether the update is required.
 */
public class UpdataBean {
    private int versionCode;
    private String versionName;
    private String notes;
    private String url;
    private boolean force;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getNotes() {
        return notes;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
