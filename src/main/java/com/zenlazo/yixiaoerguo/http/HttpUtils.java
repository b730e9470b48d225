/*
 * Fetches a URL with GET in two asynchronous ways: getString runs HttpURLConnection on a new
 * thread and hands the whole body as text to a StringCallback, while enqueueGet passes the request
 * to OkHttp and lets its Callback handle the response.
 */
package com.zenlazo.yixiaoerguo.http;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class HttpUtils {

    /**
     * Both callback methods run on the worker thread started here, not on the caller's thread, so
     * UI work must be posted back.
     */
    public static void getString(final String url, final StringCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection con = null;
                try {
                    // 创建连接
                    URL uploadUrl = new URL(url);
                    con = (HttpURLConnection) uploadUrl.openConnection();
                    con.setRequestMethod("GET");
                    con.setConnectTimeout(8000);
                    con.setReadTimeout(8000);
                    con.setDoInput(true); // 允许输入流，即允许下载
                    con.setDoOutput(false); // 不允许输出流，GET 请求无需上传

                    InputStream in = con.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

                    StringBuilder strBuilder = new StringBuilder();
                    String line;
                    // readLine drops line terminators, so a body with lines "a" and "b" arrives as
                    // "ab".
                    while (null != (line = reader.readLine())) {
                        strBuilder.append(line);
                    }

                    if (null != callback) {
                        callback.onSuccess(strBuilder.toString());
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown inside onSuccess, ends up here and goes
                    // to onError.
                    if (null != callback) {
                        callback.onError(e);
                    }
                } finally {
                    if (null != con) {
                        con.disconnect();
                    }
                }
            }
        }).start();

    }

    public static void enqueueGet(String url, final Callback callback) {
        // A new client is built for every call, so calls share no connection pool or dispatcher.
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }

}
