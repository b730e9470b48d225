/*
 * Pairs an image url, read through getUrl(), with a local file path that the caller sets.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class UploadImageEntity {
    private String url;
    private String fileLocalPath;

    public String getUrl() {
        return url;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }
}
