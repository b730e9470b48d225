package com.zenlazo.yixiaoerguo.cache.headers;

import java.util.Map;

/**
 * Provides custom headers.
 */
public interface HeadersProvider {

    /**
     * Provides custom headers for a request.
     *
     * @param url URL for current request.
     * @return custom headers for current request
     * */
    Map<String, String> provide(String url);
}
