package com.tortavo.androiddownloadsdk.core;

/**
 * Events of a whole download job, keyed by its id.
 */
public interface DownloadListner {
    void onStart(String id);

    void onPause(String id);

    void onCancel(String id);

    void onError(String id, Exception exception, int errorType);

    void onFinished(String id);

    void onProgress(String id, long progress);

    void onDownloadRate(String id, long rate);

    void onGetDownLoadKey(OnGetDownloadKey onGetDownloadKey);
}
