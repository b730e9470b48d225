/*
 * Callback that delivers chapters and lessons, already grouped, as one list of multi-type adapter
 * entities once loading finishes.
 */
package com.zenlazo.yixiaoerguo.callback;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface DataLoadListener {
    /**
     * 数据加载完毕
     *
     * @param characters 分类后的章节和课时Entity集合
     */
    void onDataLoaded(List<MultiItemEntity> characters);
}
