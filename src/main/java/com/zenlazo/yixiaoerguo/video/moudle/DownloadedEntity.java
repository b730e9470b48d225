/*
 * Carries two lists of DownloaderWrapper objects: a flat list and a list of lists. The two fields
 * are set and read on their own, and nothing here keeps them in step or guards against null.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;

import java.util.List;

public class DownloadedEntity {
    private List<DownloaderWrapper> wrappers;
    private List<List<DownloaderWrapper>> mDatas;

    public List<DownloaderWrapper> getWrappers() {
        return wrappers;
    }

    public List<List<DownloaderWrapper>> getmDatas() {
        return mDatas;
    }

    public void setWrappers(List<DownloaderWrapper> wrappers) {
        this.wrappers = wrappers;
    }

    public void setmDatas(List<List<DownloaderWrapper>> mDatas) {
        this.mDatas = mDatas;
    }
}
