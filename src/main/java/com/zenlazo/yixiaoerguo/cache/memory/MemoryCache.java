package com.zenlazo.yixiaoerguo.cache.memory;

import com.zenlazo.yixiaoerguo.lib.cache.CacheValue;

/** Cache of values kept in memory. */
public interface MemoryCache {

    void put(String key, CacheValue value);

    /**
     * Callers must handle null; NoOpMemoryCache always returns null here.
     */
    CacheValue get(String key);

    void release();
}
