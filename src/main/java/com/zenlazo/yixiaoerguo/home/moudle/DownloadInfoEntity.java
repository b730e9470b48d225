/*
 * Holds one url string, which stays null until it is filled from outside this class.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class DownloadInfoEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
