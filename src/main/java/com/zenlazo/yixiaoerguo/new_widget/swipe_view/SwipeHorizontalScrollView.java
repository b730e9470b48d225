package com.zenlazo.yixiaoerguo.new_widget.swipe_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The sideways-scrolling part of a comparison table.
 */
public class SwipeHorizontalScrollView extends HorizontalScrollView {

    public SwipeHorizontalScrollView(Context context) {
        super(context);
    }

    public SwipeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
