package com.zenlazo.yixiaoerguo;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The sticky chapter headers of StickyHeaderDecoration under the name the catalogue uses.
 */
public class SectionItemDecoration extends StickyHeaderDecoration {

    public SectionItemDecoration(List<MultiItemEntity> items, Context context) {
        super(items, context);
    }
}
