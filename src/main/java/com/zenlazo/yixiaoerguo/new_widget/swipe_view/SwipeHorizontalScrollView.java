package com.zenlazo.yixiaoerguo.new_widget.swipe_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The sideways-scrolling part of a comparison table: the columns added to it stand side by side
 * in one row, which scrolls as a whole.
 */
public class SwipeHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout row;

    public SwipeHorizontalScrollView(Context context) {
        super(context);
    }

    public SwipeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a column to the row, at the width and height it was given. */
    @Override
    public void addView(View child) {
        if (row == null) {
            row = new LinearLayout(getContext());
            super.addView(row);
        }
        ViewGroup.LayoutParams params = child.getLayoutParams();
        row.addView(child, params == null ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(params.width, params.height));
    }

    /** Empties the row. */
    @Override
    public void removeAllViews() {
        if (row != null) {
            row.removeAllViews();
        }
    }
}
