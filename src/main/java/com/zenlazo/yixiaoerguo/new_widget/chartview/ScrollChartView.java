/*
 * Scrolls its content sideways exactly as HorizontalScrollView does; both constructors pass their
 * arguments straight to super and add no state.
 */
package com.zenlazo.yixiaoerguo.new_widget.chartview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The sideways-scrolling area of a learning report chart.
 */
public class ScrollChartView extends HorizontalScrollView {

    public ScrollChartView(Context context) {
        super(context);
    }

    public ScrollChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
