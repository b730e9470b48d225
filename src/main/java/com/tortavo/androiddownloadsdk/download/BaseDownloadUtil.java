package com.tortavo.androiddownloadsdk.download;

import android.content.Context;

import com.tortavo.androiddownloadsdk.core.DownThreadListener;

/**
 * One transfer that DownLoadManager drives: a single file or a playlist with its segments.
 */
public abstract class BaseDownloadUtil {
    public abstract void start();

    public abstract void pause();

    public abstract void cancel();

    public abstract boolean isDownloading();

    public abstract void setContext(Context context);

    public abstract void setDownThreadListener(DownThreadListener downThreadListener);
}
