/*
 * Holds two flags, hasNewUser and hasReceive, and a url string; the flags default to false and url
 * to null until set.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class NewUserEntity {

    private boolean hasNewUser;
    private boolean hasReceive;
    private String url;

    public String getUrl() {
        return url;
    }

    public boolean isHasNewUser() {
        return hasNewUser;
    }

    public boolean isHasReceive() {
        return hasReceive;
    }

    public void setHasNewUser(boolean hasNewUser) {
        this.hasNewUser = hasNewUser;
    }

    public void setHasReceive(boolean hasReceive) {
        this.hasReceive = hasReceive;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
