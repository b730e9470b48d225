package com.zenlazo.yixiaoerguo.new_widget.filter_tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of filter tabs above a college or major list; each filter screen fills it with its tabs.
 */
public class ExpandableTabLayout extends LinearLayout {

    public ExpandableTabLayout(Context context) {
        this(context, null);
    }

    public ExpandableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
