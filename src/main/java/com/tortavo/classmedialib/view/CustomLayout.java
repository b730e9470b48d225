/*
 * Lays children out left to right in rows and starts a new row once the running left edge has
 * reached the container width; each row is as tall as its tallest child. onMeasure measures every
 * child with the parent's specs but sizes the container from those specs alone, so its size does
 * not depend on its children.
 */
package com.tortavo.classmedialib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomLayout extends ViewGroup {
    private static final String TAG = "CustomLayout";


    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        //c_left是指当前要放置的子View的左上角坐标点，用于计算放置下一个子View的位置
        int c_left = 0;
        int c_top = 0;
        int c_right;
        int c_bottom;
        int maxHeight = 0;
        View childView;

        for (int i = 0; i < childCount; i++) {
            childView = getChildAt(i);
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            // The wrap is decided from where the previous child ended, so a child that starts
            // inside the width stays on the row even if it runs past the edge. With width 300 and
            // 200-wide children: 0..200, 200..400, then the third child wraps to 0.
            if (c_left < getWidth()) {
                c_right = c_left + cWidth;
                c_bottom = c_top + cHeight;
            } else {
                c_top += maxHeight; //换行
                c_left = 0;
                c_right = c_left + cWidth;
                c_bottom = c_top + cHeight;
                // After the reset, the max below sets the new row's height from this first child.
                maxHeight = 0;
            }
            c_left += cWidth;
            maxHeight = Math.max(maxHeight, cHeight);   //记录一行中最高布局的高度
            /*
            根据参数放置当前view在容器中的位置
             */
            childView.layout(c_left - cWidth, c_top, c_right, c_bottom);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec)),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
