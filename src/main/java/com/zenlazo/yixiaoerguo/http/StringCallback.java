/*
 * Receives the result of HttpUtils.getString: the full body on success or the caught exception on
 * failure.
 */
package com.zenlazo.yixiaoerguo.http;

public interface StringCallback {
    void onSuccess(String result);

    void onError(Exception e);
}
