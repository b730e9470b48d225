package com.tortavo.androiddownloadsdk;

/**
 * What the app hears of a class download; tag is the exParams given to the builder.
 */
public interface QXCDownLoadListener {
    void onStart(String id, Object tag);

    void onProgress(String id, Object tag, long progress, long countSize, long speed);

    void onPause(String id, Object tag);

    void onError(String id, Object tag, int code, Exception exception);

    void onFinished(String id, Object tag, long fileSize);
}
