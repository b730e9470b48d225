/*
 * Shared OkHttp client with 60-second connect, read and write timeouts, limited to HTTP/1.1. Each
 * public method builds a request with the same User-Agent, Referer and Accept-Encoding headers and
 * enqueues it, so results and failures arrive on the caller's Callback on an OkHttp thread rather
 * than being returned.
 */
package com.tortavo.classcommonlib.net;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

public class HttpUtil {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile HttpUtil mInstance;
    private OkHttpClient mOkHttpClient;
    private static final long READ_TIMEOUT = 60L;
    private static final long CONNECT_TIMEOUT = 60L;
    private static final long WRITE_TIMEOUT = 60L;


    public HttpUtil() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT,TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
    }

    public static HttpUtil getInstance(){
        if(mInstance == null){
            synchronized (HttpUtil.class){
                if(mInstance == null){
                    mInstance = new HttpUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * enqueue returns at once; network errors go to callback.onFailure rather than being thrown
     * here.
     */
    private void doAsync(Request request,Callback callback) throws IOException {
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public void doGetSync(String url,Callback callback) throws IOException {
        Request.Builder builder = new Request.Builder()
                .addHeader("User-Agent", "android")
                .addHeader("Referer", "https://app.example/")
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .get();
        Request request = builder.build();
        doAsync(request,callback);
    }

    public void downloadFileByRange(String url, long start, long end, Callback callback) throws IOException {
        Request request = new Request.Builder()
                .addHeader("RANGE", "bytes=" + start + "-" + end)
                .addHeader("User-Agent", "android")
                .addHeader("Referer", "https://app.example/")
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .build();
        doAsync(request,callback);
    }

    public void getContentLength(String url,Callback callback) throws IOException {
        // The builder defaults to GET, so the whole resource is requested and the callback gets
        // its headers, including Content-Length.
        Request.Builder builder = new Request.Builder()
                .addHeader("User-Agent", "android")
                .addHeader("Referer", "https://app.example/")
                .addHeader("Accept-Encoding", "identity")
                .url(url);
        Request request = builder.build();
        doAsync(request,callback);
    }


}
