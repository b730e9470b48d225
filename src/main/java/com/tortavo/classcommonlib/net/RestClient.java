/*
 * Holds the settings of one request, filled in by RestClientBuilder, and sends it through the
 * shared service from RestCreator. get and post enqueue the call, so they return at once and the
 * result reaches a callback later. init creates the static in-memory cookie store once; later
 * calls keep the first one.
 */
package com.tortavo.classcommonlib.net;

import android.content.Context;

import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.net.calback.RequestCallBacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * One request of the library's API: RestClient.builder().url(..).params(..).success(..)
 * .error(..).failure(..).build().get() or .post(). A raw body is posted as JSON.
 */
public class RestClient {
    /** Cookies of the library's requests, kept per host by init. */
    public static CookieJar cookieStore;

    private final String url;
    private final WeakHashMap<String, Object> params;
    private final String raw;
    private final ISuccess success;
    private final IError error;
    private final IFailure failure;

    RestClient(String url, WeakHashMap<String, Object> params, String raw, ISuccess success, IError error, IFailure failure) {
        this.url = url;
        this.params = params;
        this.raw = raw;
        this.success = success;
        this.error = error;
        this.failure = failure;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    public static void init(Context context) {
        if (cookieStore == null) {
            cookieStore = new CookieJar() {
                private final Map<String, List<Cookie>> byHost = new HashMap<>();

                @Override
                public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    // Each response replaces all cookies stored for its host with a copy of that
                    // response's list, so cookies from an earlier response to the same host are
                    // dropped.
                    byHost.put(url.host(), new ArrayList<>(cookies));
                }

                @Override
                public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> cookies = byHost.get(url.host());
                    // An unknown host gets a new empty list and never null; a known host gets the
                    // stored list itself.
                    return cookies == null ? new ArrayList<Cookie>() : cookies;
                }
            };
        }
    }

    private void request(Call<String> call) {
        // Only the success, error and failure callbacks are passed on; the first and last
        // arguments are null.
        call.enqueue(new RequestCallBacks(null, success, error, failure, null));
    }

    public final void get() {
        request(RestCreator.getRestService().get(url, params));
    }

    public final void post() {
        // Without a raw body, the params are posted. With one, the params are left out and the raw
        // text is the whole body.
        if (raw == null) {
            request(RestCreator.getRestService().post(url, params));
        } else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw);
            request(RestCreator.getRestService().postRaw(url, body));
        }
    }
}
