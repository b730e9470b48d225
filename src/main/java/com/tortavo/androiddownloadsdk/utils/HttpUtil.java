package com.tortavo.androiddownloadsdk.utils;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import n.b0;
import n.f_2;
import n.y;
import n.z;

/**
 * Single shared client holder. All requests go out through one client built once in the
 * constructor, with the same timeouts and protocol list.
 */
public class HttpUtil {
    private static HttpUtil mInstance;
    private y mOkHttpClient;

    private static final long CONNECT_TIMEOUT = 60;//连接超时时间
    private static final long READ_TIMEOUT = 60; // 读取超时时间
    private static final long WRITE_TIMEOUT = 60;//写入超时时间

    /**
     * Each timeout is 60 seconds. The protocol list holds only z.HTTP_1_1, so no other protocol is
     * offered.
     */
    public HttpUtil() {
        // 使用系统默认的证书校验
        y.b okHttpClientBuilder = new y.b()
                .g(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .B(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .v(READ_TIMEOUT, TimeUnit.SECONDS)
                .r(Collections.singletonList(z.HTTP_1_1));
        mOkHttpClient = okHttpClientBuilder.d();
    }


    /**
     * Lazily creates the shared instance. The second null check inside the lock keeps two threads
     * from both creating one.
     */
    public static HttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (HttpUtil.class) {
                if (mInstance == null) {
                    mInstance = new HttpUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * Returns once the call is queued. The outcome is delivered only through the callback.
     */
    private void doAsync(b0 request, f_2 callback) throws IOException {
        mOkHttpClient.a(request)
                .a(callback);
    }

    public void doGetSync(String url, f_2 callback) throws IOException {
        b0 request = new b0.b()
                .u(url).k().g();
        doAsync(request, callback);
    }


    public void doGetSyncForHeader(String url, f_2 callback) throws IOException {
        b0 request = new b0.b()
                .m("User-Agent","android")
                .m("Referer","https://live.example/")
                .m("Accept-Encoding","identity")
                .u(url).k().g();
        doAsync(request, callback);
    }

    /**
     * The Range header uses an inclusive byte range: start 0 and end 1023 request 1024 bytes.
     * Accept-Encoding identity asks for an uncompressed body, so offsets match the stored file.
     */
    public void downloadFileByRange(String url, long start, long end ,f_2 callback) throws IOException {
        b0 request = new b0.b()
               .m("RANGE","bytes="+start+"-"+end)
                .m("User-Agent","android")
                .m("Referer","https://live.example/")
                .m("Accept-Encoding","identity")
                .u(url).g();
        doAsync(request, callback);
    }
    /**
     * Sends no Range header, so the response covers the whole resource. Reading the length is left
     * to the callback.
     */
    public void getContentLength(String url, f_2 callback) throws IOException {
        b0 request = new b0.b().m("User-Agent","android")
                .m("Referer","https://live.example/")
                .m("Accept-Encoding","identity").u(url).g();
        doAsync(request, callback);
    }
}
