/*
 * A FrameLayout that follows the finger. On each move it shifts itself by the raw pointer delta,
 * clamps the new box to 0..screenWidth by 0..screenHeight, and applies it as left and top margins
 * of new RelativeLayout params. lastX and lastY carry over between events, so a DOWN must come
 * before MOVEs for the deltas to be right. The optional OnDragViewListener hears onDown, then
 * dragMoving on every move, dragMoveEnd on an UP after movement, and onClick when UP comes within
 * 200 ms of DOWN.
 */
package com.tortavo.classcommonlib.ui.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义可拖动处理类
 * 解决任意视图拖动
 */
public class DragFrameLayout extends FrameLayout {
    private int screenWidth;
    private int screenHeight;
    /**
     * Set by any move after a down, so dragMoveEnd fires on release only when the view actually
     * moved.
     */
    private boolean isDrag = false;
    private OnDragViewListener mDragFrameListener;
    /**
     * Raw screen coordinates of the previous event, used as the reference for each move's delta.
     */
    private int lastX, lastY;
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
    private Date downTime;

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The bottom bound starts 100 px above the display bottom, until updateCanDranPos replaces
        // both bounds.
        screenHeight = dm.heightPixels - 100;
    }

    public DragFrameLayout(Context context) {
        super(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downTime = new Date(System.currentTimeMillis());
                if (mDragFrameListener != null) {
                    mDragFrameListener.onDown();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                if (mDragFrameListener != null) {
                    mDragFrameListener.dragMoving();
                }
                // Raw coordinates are used because view-relative ones would shift as the view
                // itself moves.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;

                // Edges are clamped one after another while the width is kept. With screenWidth
                // 1080, width 200 and a new left of 950, right becomes 1150, is cut to 1080, and
                // left becomes 880.
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }
                // The margins only place the view inside a RelativeLayout parent, and the new
                // params replace any rules the old ones carried.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getWidth(), getHeight());
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                setLayoutParams(layoutParams);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();


                break;
            case MotionEvent.ACTION_UP:
                if (mDragFrameListener != null && isDrag) {
                    isDrag = false;
                    mDragFrameListener.dragMoveEnd();
                }
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // A release within 200 ms of the press counts as a click, whether or not moves
                // happened in between.
                if (downTime != null && curDate.getTime() - downTime.getTime() < 200) {
                    if (mDragFrameListener != null) {
                        mDragFrameListener.onClick();
                    }

                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setDragFrameListener(OnDragViewListener dragFrameListener) {
        mDragFrameListener = dragFrameListener;
    }

    /**
     * Replaces the drag bounds; they are compared with the parent-relative getLeft and getTop
     * values.
     */
    public void updateCanDranPos(int parentW, int parentH) {
        this.screenWidth = parentW;
        this.screenHeight = parentH;
    }
}
