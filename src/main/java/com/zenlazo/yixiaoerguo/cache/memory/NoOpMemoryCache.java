/*
 * Memory cache that stores nothing: put and release have no effect, and get always returns null.
 */
package com.zenlazo.yixiaoerguo.cache.memory;

import com.zenlazo.yixiaoerguo.lib.cache.CacheValue;

public class NoOpMemoryCache implements MemoryCache {

    @Override public void put(String key, CacheValue value) { }

    @Override public CacheValue get(String key) { return null; }

    @Override public void release() { }

}
