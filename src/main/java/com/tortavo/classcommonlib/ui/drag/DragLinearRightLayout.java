/*
 * A LinearLayout the user can drag, anchored by its right margin instead of its left. Each
 * constructor subscribes to ViewSizeChangeObserver, which keeps w up to date. Moves clamp the box
 * as in DragLinearLayout, including the allowed overshoot above the top. They then write
 * rightMargin from screenWidth, the clamped left and w into the view's existing RelativeLayout
 * params. onTouchEvent consumes every event, so the whole gesture keeps coming here; DOWN, UP and
 * CANCEL drive the listener and ClickUtils.isMove in the same way as in DragLinearLayout.
 */
package com.tortavo.classcommonlib.ui.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.utils.ClickUtils;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义可拖动处理类
 * 解决任意视图拖动
 */
public class DragLinearRightLayout extends LinearLayout {
    private int screenWidth;
    private int screenHeight;
    private boolean isDrag = false;
    private OnDragViewListener mDragFrameListener;
    private int lastX, lastY;
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式
    private Date downTime;
    /**
     * Set from the first argument of the size observer's callback and used as the width in the
     * right-margin math; it stays 0 until the first callback.
     */
    private int w = 0;
    private int canMoveOverTopBoundSize = 0;

    public DragLinearRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
        initListener();
    }

    private void initListener() {


        // Each callback replaces w, so later size changes feed into the next move.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int l, int t) {
                w = l;
            }
        });
    }

    /**
     * Let subclasses read the current drag bounds.
     */
    protected int getParentH() {
        return this.screenHeight;
    }

    protected int getParentW() {
        return this.screenWidth;
    }

    public int getW() {
        return w;
    }

    public DragLinearRightLayout(Context context) {
        super(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
        initListener();
    }

    public DragLinearRightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
        initListener();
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
                ClickUtils.isMove = true;
                if (mDragFrameListener != null) {
                    mDragFrameListener.dragMoving();
                }
                // Deltas come from raw screen coordinates of the previous event, so the view's own
                // movement does not skew them.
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
                // The existing params are reused, so the parent must be a RelativeLayout or the
                // cast throws; their other rules and leftMargin are kept.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                // For example, screenWidth 1080, left 880 and w 200 give a rightMargin of 0, flush
                // right.
                layoutParams.rightMargin = screenWidth - left - w;
                layoutParams.topMargin = top;
                setLayoutParams(layoutParams);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();


                break;
            case MotionEvent.ACTION_UP:
                ClickUtils.isMove = false;
                if (mDragFrameListener != null && isDrag) {
                    isDrag = false;
                    mDragFrameListener.dragMoveEnd();
                }
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // A release within 200 ms of the press fires onClick, even when the view was
                // dragged.
                if (downTime != null && curDate.getTime() - downTime.getTime() < 200) {
                    if (mDragFrameListener != null) {
                        mDragFrameListener.onClick();
                    }

                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the drag the same way as an up, but never produces a click.
                ClickUtils.isMove = false;
                if (mDragFrameListener != null && isDrag) {
                    isDrag = false;
                    mDragFrameListener.dragMoveEnd();
                }
                break;
        }
        // Returning true for DOWN keeps MOVE and UP coming to this view and keeps the events from
        // the parent's own handling.
        return true;
    }

    public void setCanMoveOverTopBoundSize(int canMoveOverTopBoundSize) {
        this.canMoveOverTopBoundSize = canMoveOverTopBoundSize;
    }

    public void setDragFrameListener(OnDragViewListener dragFrameListener) {
        mDragFrameListener = dragFrameListener;
    }

    public void updateCanDranPos(int parentW, int parentH) {
        this.screenWidth = parentW;
        this.screenHeight = parentH;
    }
}
