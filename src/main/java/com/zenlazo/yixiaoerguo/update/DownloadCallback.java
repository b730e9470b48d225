/*
 * Receives a download's lifecycle events, its integer progress and the saved APK's path.
 */
package com.zenlazo.yixiaoerguo.update;

public interface DownloadCallback {
    void onStart();
    void onPause();
    void onStop();
    void onProgress(int progress);
    void onSuccess();
    void onSaved(String apkFilePath);
}
