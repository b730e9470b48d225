/*
 * Hears an HTTP request's outcome: response text, or code with exception.
 */
package com.tortavo.androiddownloadsdk.logmodule;

public interface OkHttpCallBack {
    void onSuccess(String response);

    void onFailure(int code, Exception e);
}
