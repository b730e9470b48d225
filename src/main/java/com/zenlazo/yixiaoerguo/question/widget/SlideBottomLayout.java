/*
 * Container that slides its single child up and down by scrolling its own content. onMeasure
 * derives maxScrollY from the child's height minus visibleHeight, and onLayout places the child
 * that far down, so the scroll offset runs from 0 (child pushed down) to maxScrollY (child at the
 * top). Touches pass from onTouchEvent to the onAction methods, which drag the offset and report
 * it to the StatusListener. A Scroller advanced in computeScroll animates the smooth-scroll
 * methods.
 */
package com.zenlazo.yixiaoerguo.question.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;

public class SlideBottomLayout extends LinearLayout {
    private int currentY;
    /**
     * Last touch y. It is updated only when a drag step actually scrolls, so a blocked step
     * carries its delta into the next move.
     */
    private int lastY;
    /**
     * Largest scroll offset, the child height minus visibleHeight; for example, an 800px child
     * with visibleHeight 200 gives 600.
     */
    private int maxScrollY;

    private View contentView;
    private Scroller scroller;
    private StatusListener statusListener;

    /**
     * 可见性高度
     */
    private float visibleHeight;

    /**
     * Skips initAttrs, so visibleHeight stays 0 and the Scroller is created only lazily in
     * computeScroll.
     */
    public SlideBottomLayout(@NonNull Context context) {
        super(context);
    }

    public SlideBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public SlideBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 初始化属性
     *
     * @param context {@link Context}
     * @param attrs   {@link AttributeSet}
     *
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideBottomLayout);

        // Index 0 of the styleable array, defaulting to 0 when the attribute is unset.
        visibleHeight = typedArray.getDimension(0, 0);

        typedArray.recycle();
        initScroller(context);
    }

    /**
     * 初始化滚动属性
     *
     * @param context {@link Context}
     */
    private void initScroller(Context context) {
        if (scroller == null) {
            scroller = new Scroller(context);
        }

        // 设置背景色
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 分发滚动状态
     */
    private void dispatchScrollChanged() {
        if (statusListener != null)
            statusListener.onScrollChanged(getScrollY());
    }

    /**
     * 判断当前状态
     *
     * @return 状态
     */
    private int getStatus() {
        // 0 means within 50px of maxScrollY, 1 means within 50px of 0, and 2 means in between;
        // with maxScrollY 600, offsets 580, 30 and 300 give 0, 1 and 2. Where the ranges overlap,
        // the first test wins.
        if (getScrollY() > maxScrollY - 50) {
            return 0;
        } else if (getScrollY() < 50) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 平滑滚动到顶部
     */
    public void smoothScrollToTop() {
        // 开启滚动
        int desY = -getScrollY();
        // Animates from the current offset to 0; the listener is given the target 0 at once,
        // before any frame runs.
        scroller.startScroll(0, getScrollY(), 0, desY);
        invalidate();

        if (statusListener != null)
            statusListener.onScrollChanged(0);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null)
            scroller = new Scroller(getContext());

        // Each frame applies the Scroller's current y and requests another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 平滑滚动到底部
     */
    public void smoothScrollToBottom() {
        // 开始滚动
        int desY = maxScrollY - getScrollY();
        // Animates to maxScrollY and reports that target before the animation runs.
        scroller.startScroll(0, getScrollY(), 0, desY);
        invalidate();

        if (statusListener != null)
            statusListener.onScrollChanged(maxScrollY);
    }

    /**
     * 触摸事件{@link MotionEvent#ACTION_DOWN}
     *
     * @return 拦截触摸事件
     */
    public boolean onActionDown(float y) {
        lastY = (int) y;
        // The child's top sits at maxScrollY minus the offset, so only touches landing on the
        // child are consumed; for example, maxScrollY 600 with offset 100 claims touches below y
        // 500.
        return lastY > maxScrollY - getScrollY();
    }

    /**
     * 触摸事件{@link MotionEvent#ACTION_MOVE}
     *
     * @return 拦截触摸事件
     */
    public boolean onActionMove(float y) {
        currentY = (int) y;

        // Moving up scrolls only while the result stays below maxScrollY, and moving down only
        // while it stays above 0, which keeps the offset in range.
        if (lastY - currentY > 0) {
            if (getScrollY() + (lastY - currentY) < maxScrollY) {
                scrollBy(0, (lastY - currentY));
                lastY = currentY;
                dispatchScrollChanged();
            }
        } else if (getScrollY() + (lastY - currentY) > 0) {
            scrollBy(0, (lastY - currentY));
            lastY = currentY;
            dispatchScrollChanged();
        }

        return true;
    }

    /**
     * 触摸事件{@link MotionEvent#ACTION_UP}
     *
     * @return 拦截触摸事件
     */
    public boolean onActionUp(float y) {
        // Reports the status for the final offset without moving the view.
        if (statusListener != null)
            statusListener.onStatusChanged(getStatus());

        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Exactly one child is required; having none or several throws at inflation.
        if (getChildCount() == 0 || getChildAt(0) == null) {
            throw new RuntimeException("there have no child-View in the SlideBottomLayout！");
        }

        if (getChildCount() > 1) {
            throw new RuntimeException("there just alow one child-View in the SlideBottomLayout!");
        }

        contentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After the normal layout, the child is moved down by maxScrollY and keeps its measured
        // size.
        super.onLayout(changed, l, t, r, b);
        // 调整可见性高度
        contentView.layout(0, maxScrollY, contentView.getMeasuredWidth(), contentView.getMeasuredHeight() + maxScrollY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // maxScrollY needs the child's measured height, so it is computed after the normal measure
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 最大可滚动距离--隐藏内容的距离
        maxScrollY = (int) (contentView.getMeasuredHeight() - visibleHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onActionDown(y)) return true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (onActionMove(y)) return true;
                break;

            case MotionEvent.ACTION_UP:
                if (onActionUp(y)) return true;
                break;
        }
        // ACTION_CANCEL, and an ACTION_DOWN outside the child, fall through to default handling.
        return super.onTouchEvent(event);
    }

    /**
     * 添加状态监听器
     *
     * @param statusListener {@link StatusListener}
     */
    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * 配置可见性高度
     *
     * @param visibleHeight 高度
     *
     */
    public void setVisibilityHeight(float visibleHeight) {
        // Takes effect at the next measure pass, where maxScrollY is derived.
        this.visibleHeight = visibleHeight;
    }

    /**
     * 滚动状态监听
     */
    public interface StatusListener {
        /**
         * 滚动位置改变
         */
        void onScrollChanged(int scrollY);

        /**
         * 状态改变
         */
        void onStatusChanged(int status);
    }
}
