/*
 * A row whose fields are kept in a map under any key and read back with an unchecked cast. Rows
 * are made through the builder, which writes straight into one entity and returns that same entity
 * from build.
 */
package com.tortavo.classcommonlib.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedHashMap;

/**
 * A list row of MutipleRecyclerAdapter: its view type and named fields.
 */
public class MultipleItemEntity implements MultiItemEntity {
    /**
     * LinkedHashMap keeps the fields in the order they were first set.
     */
    private final LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();
    private int itemType;

    MultipleItemEntity() {
    }

    public static MultipleEntityBuilder builder() {
        return new MultipleEntityBuilder();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getField(Object key) {
        // The cast is not checked here: a wrong target type fails with ClassCastException where
        // the value is used. A missing key gives null.
        return (T) fields.get(key);
    }

    public final MultipleItemEntity setField(Object key, Object value) {
        fields.put(key, value);
        return this;
    }

    public static class MultipleEntityBuilder {
        private final MultipleItemEntity entity = new MultipleItemEntity();

        public final MultipleEntityBuilder setItemType(int itemType) {
            entity.itemType = itemType;
            return this;
        }

        public final MultipleEntityBuilder setField(Object key, Object value) {
            entity.fields.put(key, value);
            return this;
        }

        public final MultipleItemEntity build() {
            return entity;
        }
    }
}
