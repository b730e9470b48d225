/*
 * RadioGroup that lays its children out left to right and starts a new row when the next child
 * would pass the right edge. onMeasure first measures all children, then sums row widths and
 * heights to get the wrapped size, using the given size in EXACTLY mode. onLayout repeats the same
 * wrapping walk to position each child. Child layout params are cast to MarginLayoutParams, which
 * RadioGroup's own params extend.
 */
package com.tortavo.classcommonlib.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup {

    private static final String TAG = "RadioGroupEx";

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int maxHeight = 0;  // 每行的最大高度
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // r - l is the group's width; the test adds this child's margins and the right padding
            // to the current x. E.g. width 300, padding 10, left 200, a child 90 wide with margins
            // of 5: 200+5+90+5+10=310 > 300, so it wraps.
            if (left + params.leftMargin + child.getMeasuredWidth() + params.rightMargin + getPaddingRight() > r - l) {
                // 如果宽度超出父视图的宽度（这里减去了左右的Margin值和RadioGroup的padding值），就要换行了
                left = getPaddingLeft();
                // The next row starts below the tallest item of the row just closed, margins
                // included.
                top = top + maxHeight;
                // The wrapped child opens the new row, so its height seeds that row's maximum.
                maxHeight = getChildAt(i).getMeasuredHeight() + params.topMargin + params.bottomMargin;
            } else {
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }
            int subLeft = left + params.leftMargin;
            int subTop = top + params.topMargin;
            int subRight = subLeft + child.getMeasuredWidth();
            int subBottom = subTop + child.getMeasuredHeight();
            child.layout(subLeft, subTop, subRight, subBottom);
            // Advances past this child's full margin box.
            left += params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children must be measured before their measured sizes are read below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = 0;   // 所有行中的最大宽度
        int maxHeight = 0;  // 所有行的总高度
        int currentWidth = 0;
        int currentHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int dw = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            // Both paddings are counted in the test; currentWidth excludes them, and they are
            // added once after the loop.
            if (currentWidth + dw + getPaddingLeft() + getPaddingRight() > widthSize) {
                // 换行了，往每行最大宽/高赋值
                maxWidth = Math.max(currentWidth, maxWidth);
                maxHeight += currentHeight;

                // 初始化当前变量，以下计算当前宽度，高度，最大值是否为当前值
                currentWidth = dw;
                currentHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                Log.v(TAG, "maxHeight:" + maxHeight + "---maxWidth:" + maxWidth);
            } else {
                currentWidth += dw;
                currentHeight = Math.max(currentHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }
            // The last row is never closed by a wrap, so it is added here; with no children the
            // loop is skipped and only padding is measured.
            if (i == childCount - 1) {
                // 最后一个View，把当前高度算到每行的最大项中
                maxWidth = Math.max(currentWidth, maxWidth);
                maxHeight += currentHeight;
            }
        }
        // 把Padding值算进去
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        // EXACTLY keeps the parent's size, while AT_MOST and UNSPECIFIED both take the wrapped
        // content size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth, heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight);
    }
}
