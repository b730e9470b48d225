/*
 * Contract for turning a key string into another string.
 */
package com.zenlazo.yixiaoerguo.cache.disk;

public interface KeyGenerator {

    String generate(String key);
}
