/*
 * Receives a cache download's progress and how it ends: success, failure or cancellation.
 */
package com.zenlazo.yixiaoerguo.update.download;

public interface CacheCallback {
    void onStart();

    void onStop();

    void onProgress(int progress);

    void onSuccess();

    void onFailed();

    void onCanceled();
}
