/*
 * Holds three URL strings, each with its own getter and setter.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class NotificationInfoEntity {

    private String scUrl;
    private String url;
    /**
     * scurl is a separate field from scUrl; the two differ only in case and each has its own
     * accessors.
     */
    private String scurl;

    public String getScUrl() {
        return scUrl;
    }

    public void setScUrl(String scUrl) {
        this.scUrl = scUrl;
    }

    public void setScurl(String scurl) {
        this.scurl = scurl;
    }

    public String getScurl() {
        return scurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
