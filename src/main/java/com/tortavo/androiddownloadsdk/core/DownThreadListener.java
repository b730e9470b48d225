package com.tortavo.androiddownloadsdk.core;

/**
 * Events of one file's transfer (a single file, or a playlist with its segments).
 */
public interface DownThreadListener {
    void onProgress(long value);

    void onPause();

    void onCancel();

    void onError(String url, Exception e, int statusCode);

    void onStartSize(long startSize);

    void onFinished(String url, long value);
}
