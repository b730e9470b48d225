/*
 * Collects a request's URL, params, raw body and callbacks through chained setters, each of which
 * returns the builder, and hands them to RestClient on build.
 */
package com.tortavo.classcommonlib.net;

import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;

import java.util.Map;
import java.util.WeakHashMap;

public class RestClientBuilder {
    private String url;
    /**
     * Params accumulate: both params methods add to this map, and a repeated key keeps its last
     * value.
     */
    private final WeakHashMap<String, Object> params = new WeakHashMap<>();
    private String raw;
    private ISuccess success;
    private IError error;
    private IFailure failure;

    /**
     * Package-private, so callers start from RestClient.builder().
     */
    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.url = url;
        return this;
    }

    public final RestClientBuilder params(Map<String, ?> params) {
        // putAll with a null map throws NullPointerException.
        this.params.putAll(params);
        return this;
    }

    public final RestClientBuilder params(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public final RestClientBuilder raw(String raw) {
        this.raw = raw;
        return this;
    }

    public final RestClientBuilder success(ISuccess success) {
        this.success = success;
        return this;
    }

    public final RestClientBuilder error(IError error) {
        this.error = error;
        return this;
    }

    public final RestClientBuilder failure(IFailure failure) {
        this.failure = failure;
        return this;
    }

    public final RestClient build() {
        // Nothing is checked here; an unset URL or callback reaches RestClient as null.
        return new RestClient(url, params, raw, success, error, failure);
    }
}
