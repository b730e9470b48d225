/*
 * Keeps one lazily created client that carries the host interceptor. getDataAsyn rebuilds the
 * given address and queues the request. On a successful reply it parses the body with
 * JsonUtils.jsonToList, which also sets VideoBeanUtils.title, and passes the clips to the
 * listener's success. Network errors and non-2xx codes go to failed, all on OkHttp's callback
 * thread.
 */
package com.tortavo.xyandroidplayskd.utils;

import com.tortavo.xyandroidplayskd.utils.listener.OnVideoHttpListener;
import com.zenlazo.yixiaoerguo.network.ApiHostInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the clip list of a video ({"title", "data": [{"cdn_url", "duration"}, ...]}) and hands
 * the clips to the listener, off the main thread.
 */
public class VideoHttpUtils {
    private static VideoHttpUtils sInstance;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiHostInterceptor()).build();

    public static synchronized VideoHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new VideoHttpUtils();
        }
        return sInstance;
    }

    public void getDataAsyn(String url, final OnVideoHttpListener listener) {
        // Query values are sent as encoded components (a token holds '|').
        HttpUrl given = HttpUrl.parse(url);
        // Clearing the query and adding each name and value back re-encodes them one by one,
        // keeping their order and any repeated names.
        HttpUrl.Builder builder = given.newBuilder().query(null);
        for (int i = 0; i < given.querySize(); i++) {
            builder.addQueryParameter(given.queryParameterName(i), given.queryParameterValue(i));
        }
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // The response is closed first, since OkHttp needs every response released;
                    // its code can still be read after closing.
                    listener.failed(new IOException("HTTP " + response.code()));
                    return;
                }
                listener.success(JsonUtils.jsonToList(response.body().string()));
            }
        });
    }
}
