/*
 * Frame layout that caps its height. It measures its first child with the incoming specs. When the
 * child is taller than the fixed cap, it re-measures the child at exactly the child's width and
 * the cap; otherwise it measures like a plain FrameLayout.
 */
package com.zenlazo.yixiaoerguo.question.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * 限制最大高度的布局
 */
public class MaxHeightLayout extends FrameLayout {

    /**
     * Cap in pixels, converted from 234 dp once when the class is initialized and shared by every
     * instance.
     */
    private static final int maxHeight = ViewUtils.dpToPx(234.0F);

    public MaxHeightLayout(Context context) {
        super(context);
    }

    public MaxHeightLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A first child must be present, since its measured size is read directly; further
        // children are not checked against the cap.
        View view = getChildAt(0);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        if (h > maxHeight) {
            h = maxHeight;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
