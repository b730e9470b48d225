/*
 * Static factory choosing between a do-nothing memory cache and a ContextMemoryCache built from an
 * Android Context.
 */
package com.zenlazo.yixiaoerguo.cache.memory;

import android.content.Context;

public class MemoryCacheFactory {
    public static MemoryCache createNoOpCache() {
        return new NoOpMemoryCache();
    }

    public static MemoryCache createCache(Context context){
        return new ContextMemoryCache(context);
    }
}
