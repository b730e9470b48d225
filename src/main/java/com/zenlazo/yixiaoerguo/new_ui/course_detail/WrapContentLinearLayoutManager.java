/*
 * A LinearLayoutManager whose measureChild sets every child's size by its own rule and ignores the
 * width and height specs that the RecyclerView passes in.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void measureChild(@NonNull View child, int widthSpec, int heightSpec) {

        // The child's layout params must be RecyclerView.LayoutParams, or this cast throws
        // ClassCastException.
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        // Width is UNSPECIFIED with size 0, so the child picks any width it wants. Height is
        // EXACTLY lp.height; for example, lp.height 120 makes the child exactly 120 px tall. Item
        // decorations and margins are not added to either size.
        final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int childHeightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        child.measure(childWidthSpec, childHeightSpec);
    }
}
