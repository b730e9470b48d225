package com.zenlazo.yixiaoerguo.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL and the answer's status under the given tag, when showLog.
 */
public class LogInterceptor implements Interceptor {
    private final String tag;
    private final boolean showLog;

    public LogInterceptor(String tag, boolean showLog) {
        this.tag = tag;
        this.showLog = showLog;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (showLog) {
            Log.d(tag, request.method() + " " + request.url() + " -> " + response.code());
        }
        return response;
    }
}
