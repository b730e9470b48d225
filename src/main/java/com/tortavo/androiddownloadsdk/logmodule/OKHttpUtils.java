/*
 * Keeps one lazily built OkHttp client and sends POST bodies through it asynchronously, forwarding
 * the outcome to an optional OkHttpCallBack. init must run before either postToServer overload,
 * because both use the static client directly; LogToServer calls init before each post. Callback
 * methods run on OkHttp's background threads, not on the thread that called postToServer.
 */
package com.tortavo.androiddownloadsdk.logmodule;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class OKHttpUtils {
    /**
     * Null until init runs, then shared by every post.
     */
    private static OkHttpClient mOkHttpClient = null;
    /**
     * The three timeouts are passed to the builder in seconds.
     */
    private static final long CONNECT_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 10;
    private static final long WRITE_TIMEOUT = 25;

    private static Request buildPostRequst(String url, String info) {
        // The body is labelled as UTF-8 JSON, and a fixed User-Agent header is added to each
        // request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), info);
        return new Request.Builder().url(url)
                .addHeader("User-Agent", "android")
                .post(requestBody)
                .build();
    }

    public static void init() {
        // Later calls keep the first client, so the timeouts are applied only once.
        if (mOkHttpClient != null) {
            return;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        mOkHttpClient = builder.build();
    }

    public static void postToServer(String url, String json, final OkHttpCallBack callback) {
        // Null or empty json returns at once without calling back, so the callback never fires for
        // such input.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        final Request request = buildPostRequst(url, json);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are reported with code -1 and the IOException.
                if (callback != null) callback.onFailure(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every HTTP response, including error statuses, counts as success, and its body
                // text is passed on.
                if (callback != null) callback.onSuccess(response.body().string());
            }
        });
    }

    public static void postToServer(String url, final OkHttpCallBack callback) {
        // Posts an empty JSON-typed body; unlike the other overload, it does not skip empty
        // content.
        final Request request = buildPostRequst(url, "");
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) callback.onSuccess(response.body().string());
            }
        });
    }
}
