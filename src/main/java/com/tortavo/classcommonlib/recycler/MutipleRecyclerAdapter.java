package com.tortavo.classcommonlib.recycler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

/**
 * A list whose rows are MultipleItemEntity, each view type with the layout given by addItemType.
 */
public abstract class MutipleRecyclerAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {
    protected MutipleRecyclerAdapter(List<MultipleItemEntity> data) {
        super(data);
    }

    /** Binds nothing itself: each list binds its rows in its own convert. */
    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
    }
}
