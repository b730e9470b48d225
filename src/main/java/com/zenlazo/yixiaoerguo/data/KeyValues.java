/*
 * Pairs one key with a list of values; the list is stored as passed, and neither reference changes
 * after construction.
 */
package com.zenlazo.yixiaoerguo.data;

import java.util.List;

public class KeyValues<K, V>{

    private K key;
    private List<V> values;

    public KeyValues(K key, List<V> values) {
        this.key = key;
        this.values = values;
    }

    public K getKey() {
        return key;
    }

    public List<V> getValues() {
        return values;
    }
}
