/*
 * Collects download settings through chained setters, each storing one value in a public field and
 * returning this same builder. build then passes the whole builder to a new DownLoadManager. Unset
 * fields keep Java defaults (null, 0, false), except intervalSec, which starts at 1.
 */
package com.tortavo.androiddownloadsdk.download;

import android.content.Context;

import com.tortavo.androiddownloadsdk.DownLoadManager;
import com.tortavo.androiddownloadsdk.core.DownloadListner;

import java.util.List;

public class DownloadDataBuilder {


    /**
     * 上下文
     */
    public Context context;
    /**
     * 下载地址d
     */
    public List<String> urlList;
    /**
     * 下载文件大小
     */
    public long fileSize;
    /**
     * 文件需要存放的位置，绝对路径
     */
    public String filePath;
    /**
     * 标识
     */
    public String id;
    /**
     * 下载token
     */
    public String token;
    /**
     * 下载数据监听器
     */
    public DownloadListner downloadListner;

    /**
     * 下载数据监听器间隔
     */
    public float intervalSec = 1f;

    /**
     * 是否开启加密
     */
    public boolean isOpenEncry = false;
    /**
     * Only one listener is held, so a second call replaces the first.
     */
    public DownloadDataBuilder addDownListener(DownloadListner downloadListner){
        this.downloadListner = downloadListner;
        return this;
    }
    public DownloadDataBuilder with(Context context){
        this.context = context;
        return this;
    }

    public DownloadDataBuilder filePath(String filePath){
        this.filePath = filePath;
        return this;
    }

    public DownloadDataBuilder fileSize(long fileSize){
        this.fileSize = fileSize;
        return this;
    }
    /**
     * Stores the caller's list reference as given, so later changes to that list are visible
     * through urlList.
     */
    public DownloadDataBuilder urlList(List urlList){

        this.urlList = urlList;
        return this;
    }
    public DownloadDataBuilder id(String id){
        this.id = id;
        return this;
    }
    public DownloadDataBuilder token(String token){
        this.token = token;
        return this;
    }
    public DownloadDataBuilder intervalSec(float intervalSec){
        this.intervalSec = intervalSec;
        return this;
    }
    public DownloadDataBuilder openEncry(boolean isOpenEncry){
        this.isOpenEncry = isOpenEncry;
        return this;
    }

    /**
     * Each call makes a new manager from the current field values; the builder is not reset, so it
     * can be changed and built again.
     */
    public DownLoadManager build(){
        return new DownLoadManager(this);
    }


}
