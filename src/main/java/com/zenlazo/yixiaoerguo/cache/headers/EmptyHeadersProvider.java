/*
 * Headers provider that ignores the URL and returns a new empty mutable map on each call.
 */
package com.zenlazo.yixiaoerguo.cache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersProvider implements HeadersProvider {

    @Override
    public Map<String, String> provide(String url) {
        return new HashMap<String, String>();
    }
}
