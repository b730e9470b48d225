/*
 * Installs a horizontal, non-reversed linear layout manager at construction, so callers only
 * supply an adapter.
 */
package com.zenlazo.yixiaoerguo.new_widget.swipe_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list laid out sideways, for the columns of a comparison table.
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any layout manager named in the XML attributes.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
