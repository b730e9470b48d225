/*
 * Callback contract for a download. It reports completion with a long value and the URL,
 * cancellation, errors with the retry count, status changes per definition, and size progress.
 */
package com.zenlazo.yixiaoerguo.video.download.manage;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;

public interface DownloadListener2 {
    void handleComplete(long tp, String url);
    void handleCancel(String url);
    void handleError(DWLiveException exception, int downloadRetryCount);
    void handleStatus(String definition, int status);
    void handleProcess(long downloadSize, long totalSize, String url);


}
