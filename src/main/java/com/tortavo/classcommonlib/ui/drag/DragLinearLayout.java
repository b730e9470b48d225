/*
 * A LinearLayout the user can drag. It works like DragFrameLayout: raw pointer deltas move the
 * box, which is then clamped and written as left and top margins of new RelativeLayout params. It
 * also lets the top edge rise above zero by canMoveOverTopBoundSize. It raises ClickUtils.isMove
 * during moves and clears it on UP or CANCEL. A cancelled gesture ends a drag with dragMoveEnd but
 * never counts as a click. Bounds start as the display width and the display height minus 100 px.
 */
package com.tortavo.classcommonlib.ui.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.utils.ClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义可拖动处理类
 * 解决任意视图拖动
 */
public class DragLinearLayout extends LinearLayout {
    private int screenWidth;
    private int screenHeight;
    private boolean isDrag = false;
    private OnDragViewListener mDragFrameListener;
    private int lastX, lastY;
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
    private Date downTime;
    /**
     * How far above zero the top edge may go; the default 0 keeps the view fully inside.
     */
    private int canMoveOverTopBoundSize = 0;

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    public DragLinearLayout(Context context) {
        super(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    public DragLinearLayout(Context context, AttributeSet attrs, int defStyle) {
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
                // Raw coordinates of the press; each MOVE measures from the previous event and
                // then updates them.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downTime = new Date(System.currentTimeMillis());
                if (mDragFrameListener != null) {
                    mDragFrameListener.onDown();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                // Shared static flag, true while any drag is in progress and cleared on UP or CANCEL.
                ClickUtils.isMove = true;
                if (mDragFrameListener != null) {
                    mDragFrameListener.dragMoving();
                }
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;

                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                // With canMoveOverTopBoundSize 40 and a new top of -60, top becomes -40 and bottom
                // becomes -40 plus the height.
                if (top < -canMoveOverTopBoundSize) {
                    top = -canMoveOverTopBoundSize;
                    bottom = top + getHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }
                // Margins only take effect in a RelativeLayout parent, and the new params drop any
                // rules the old ones carried.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getWidth(), getHeight());
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                setLayoutParams(layoutParams);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();


                break;
            // A cancel ends a drag like an up does, but skips the 200 ms click check.
            case MotionEvent.ACTION_CANCEL:
                ClickUtils.isMove = false;
                if (mDragFrameListener != null && isDrag) {
                    mDragFrameListener.dragMoveEnd();
                }
                isDrag = false;
                break;
            case MotionEvent.ACTION_UP:
                // The shared flag is cleared before any listener callback runs, so listeners see
                // the drag as finished.
                ClickUtils.isMove = false;
                if (mDragFrameListener != null && isDrag) {
                    isDrag = false;
                    mDragFrameListener.dragMoveEnd();
                }
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // A release within 200 ms of the press fires onClick, even if the finger moved.
                if (downTime != null && curDate.getTime() - downTime.getTime() < 200) {
                    if (mDragFrameListener != null) {
                        mDragFrameListener.onClick();
                    }

                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Set this before dragging; it is read on every move.
     */
    public void setCanMoveOverTopBoundSize(int canMoveOverTopBoundSize) {
        this.canMoveOverTopBoundSize = canMoveOverTopBoundSize;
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
