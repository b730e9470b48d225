/*
 * Supplies a RecyclerView item decoration that keeps the base defaults, so it adds no item offsets
 * and draws nothing.
 */
package com.zenlazo.yixiaoerguo;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyItemDecoration extends RecyclerView.ItemDecoration {
    public EmptyItemDecoration() {
        super();
    }

}
