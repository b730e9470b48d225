/*
 * A RecyclerView decoration that reserves a band beside each child and paints a divider in it. The
 * divider is either a Drawable (the theme's listDivider or a given resource) or a solid-color
 * Paint. getItemOffsets and the draw methods both use dividerHeight, so the painted line fills
 * exactly the reserved gap. In VERTICAL mode the bars go to the right of each child; otherwise the
 * lines go under each child. The color constructor keeps the theme drawable loaded by the base
 * constructor, so both draw, with the paint rectangle on top.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is a single-attribute array, so the theme's divider is read at index 0.
     */
    private static final int[] ATTRS = {
            android.R.attr.listDivider
    };

    private int orientation;
    /**
     * The default of 2 px applies when the theme drawable is used; that drawable's own height is
     * not consulted.
     */
    private int dividerHeight = 2;
    private Paint paint;
    private Drawable divider;
    /**
     * Only drawHorizontal reads this flag. When it is false, the child at index 0 among the
     * attached views gets no line, but its offset is still reserved.
     */
    private boolean drawFirstDivider;

    //构造方法，传入线的方向
    public LinearDividerDecoration(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants is rejected before any
        // resources are read.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled right after the drawable is read, returning it to the
        // framework's pool.
        a.recycle();
    }

    public LinearDividerDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, drawableId);
        // The resource's intrinsic height sets both the reserved gap and the line thickness.
        dividerHeight = divider.getIntrinsicHeight();
    }


    public LinearDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor, boolean drawFirstDivider) {
        this(context, orientation);
        this.drawFirstDivider = drawFirstDivider;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the last, reserves dividerHeight where its line is drawn: to
        // its right for VERTICAL bars, below it otherwise.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // VERTICAL reserves width to the right of each item, matching the bars drawVertical
            // paints at child.getRight(). Every item reserves this gap, including the last.
            outRect.set(0, 0, dividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    //水平分割线
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The line spans the parent's width inside its left and right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {
            //i=0时若不绘制第一条则跳过
            if (i == 0 && !drawFirstDivider) {
                continue;
            }
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts after the child's bottom margin, so it fills the dividerHeight band
            // that getItemOffsets reserved.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerHeight;
            //使用图片绘制
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            //使用画笔绘制
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    //垂直分割线
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // The bar spans the parent's height inside its top and bottom padding.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();

        // Unlike drawHorizontal, this loop draws a bar for every child, the first one included.
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerHeight;
            //使用图片绘制
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            //使用画笔绘制
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }


}
