// Stand-in for the CC SDK's download callback, written from the app's calls.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface DownloadListener {
    void handleProcess(long downloadedBytes, long totalBytes, String quality);

    void handleException(DreamwinException exception, int status);

    void handleStatus(String quality, int status);

    void handleCancel(String quality);
}
