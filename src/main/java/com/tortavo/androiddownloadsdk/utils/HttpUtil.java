/*
 * Sends GET requests through one shared OkHttp client that is fixed to HTTP/1.1, always
 * asynchronously. getInstance creates the shared instance lazily with double-checked locking. Each
 * public method builds a Request and passes it to doAsync, which enqueues it, so the method
 * returns at once and the result arrives only through the caller's Callback. Three of the methods
 * add the same fixed User-Agent, Referer and identity Accept-Encoding headers, and
 * downloadFileByRange also asks for a byte range.
 */
package com.tortavo.androiddownloadsdk.utils;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

public class HttpUtil {
    /**
     * volatile so that a thread which sees a non-null value in the unlocked check of getInstance
     * also sees a fully built client.
     */
    private static volatile HttpUtil mInstance;
    private OkHttpClient mOkHttpClient;

    private static final long CONNECT_TIMEOUT = 60;//连接超时时间
    private static final long READ_TIMEOUT = 60; // 读取超时时间
    private static final long WRITE_TIMEOUT = 60;//写入超时时间

    /**
     * Each timeout is 60 seconds. The protocol list holds only Protocol.HTTP_1_1, so no other protocol is
     * offered.
     */
    public HttpUtil() {
        // 使用系统默认的证书校验
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        mOkHttpClient = okHttpClientBuilder.build();
    }


    public static HttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (HttpUtil.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building a client.
                if (mInstance == null) {
                    mInstance = new HttpUtil();
                }
            }
        }
        return mInstance;
    }


    private void doAsync(Request request, Callback callback) throws IOException {
        // enqueue returns without waiting, and the callback runs on OkHttp's dispatcher threads,
        // not on the caller's thread.
        mOkHttpClient.newCall(request)
                .enqueue(callback);
    }

    public void doGetSync(String url, Callback callback) throws IOException {
        // Despite the method name, the call is not blocking: this is a bare GET with no extra
        // headers.
        Request request = new Request.Builder()
                .url(url).get().build();
        doAsync(request, callback);
    }


    public void doGetSyncForHeader(String url, Callback callback) throws IOException {
        Request request = new Request.Builder()
                .addHeader("User-Agent","android")
                .addHeader("Referer","https://live.example/")
                .addHeader("Accept-Encoding","identity")
                .url(url).get().build();
        doAsync(request, callback);
    }

    public void downloadFileByRange(String url, long start, long end ,Callback callback) throws IOException {
        Request request = new Request.Builder()
               .addHeader("RANGE","bytes="+start+"-"+end)
                .addHeader("User-Agent","android")
                .addHeader("Referer","https://live.example/")
                .addHeader("Accept-Encoding","identity")
                .url(url).build();
        doAsync(request, callback);
    }
    public void getContentLength(String url, Callback callback) throws IOException {
        // Sends the same headers as doGetSyncForHeader but no range; this method returns nothing,
        // so the length must be read from the response inside the callback.
        Request request = new Request.Builder().addHeader("User-Agent","android")
                .addHeader("Referer","https://live.example/")
                .addHeader("Accept-Encoding","identity").url(url).build();
        doAsync(request, callback);
    }
}
