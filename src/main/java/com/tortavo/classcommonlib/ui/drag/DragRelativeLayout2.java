/*
 * Lets the user drag this RelativeLayout. ACTION_DOWN stores raw screen coordinates. Each
 * ACTION_MOVE shifts the view by the delta since the previous event, clamps it to screenWidth and
 * screenHeight, and writes the result as new margins. ACTION_UP or ACTION_CANCEL ends the drag.
 * The top edge may go above zero by up to canMoveOverTopBoundSize pixels. An UP that comes within
 * 200 ms of DOWN, with no MOVE in between, is reported to OnDragViewListener as a click.
 */
package com.tortavo.classcommonlib.ui.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.utils.ClickUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/***
 *
 * 可拖动的布局
 */
public class DragRelativeLayout2 extends RelativeLayout {

    private int lastX, lastY;
    private boolean isDrag = false; //是否拖动
    private int screenWidth; //屏幕宽度
    private int screenHeight; //屏幕高度
    private OnDragViewListener mDragFrameListener; //拖动事件监听
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Date downTime; //按下的时间
    /**
     * Example: with 40, a computed top of -70 is pinned to -40, so up to 40 pixels of the view may
     * sit above the parent's top edge.
     */
    private int canMoveOverTopBoundSize = 0; //允许超出顶部的距离，默认0不超出

    public DragRelativeLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取手机屏幕大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    public DragRelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取手机屏幕大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    public DragRelativeLayout2(Context context) {
        super(context);
        //获取手机屏幕大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    /**
     * The new value takes effect on the next MOVE.
     */
    public void setCanMoveOverTopBoundSize(int canMoveOverTopBoundSize){
        this.canMoveOverTopBoundSize = canMoveOverTopBoundSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int ea = event.getAction();
        switch (ea) {
            case MotionEvent.ACTION_DOWN: //按下
                isDrag = false;
                //首先要赋初始值
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                downTime = new Date(System.currentTimeMillis());

                //通知按下
                if (mDragFrameListener != null) {
                    mDragFrameListener.onDown();
                }
                break;
            case MotionEvent.ACTION_MOVE: //拖动
                // Set on every MOVE event, even one with zero distance, so any MOVE between DOWN
                // and UP rules out the click.
                isDrag = true;
                // Static flag that other code can read to tell a drag from a click. Cleared on
                // ACTION_UP or ACTION_CANCEL.
                ClickUtils.isMove = true;
                if (mDragFrameListener!=null) {
                    mDragFrameListener.dragMoving();
                }
                //移动的偏移量
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int left, top, right, bottom;
                //计算视图对应的上下左右
                left = getLeft() + dx;
                top = getTop() + dy;
                right = getRight() + dx;
                bottom = getBottom() + dy;
                //判断如果滑出左右边界就靠边
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                // Example: with screenWidth 1080 and width 300, a left of 900 gives right 1200;
                // right is pinned to 1080 and left to 780. Because this runs after the left check,
                // a view wider than the limit ends with a negative left.
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                //如果滑出上下边界就靠边
                if (top < -canMoveOverTopBoundSize) {
                    top = -canMoveOverTopBoundSize;
                    bottom = top + getHeight();
                }
                // This runs after the top check, so when the view is taller than the allowed range
                // the bottom limit wins and top goes below -canMoveOverTopBoundSize.
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }
                //赋给子布局相应的位置信息
                RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(this.getWidth(), this.getHeight());
                lparams.leftMargin = left;
                lparams.topMargin = top;
                this.setLayoutParams(lparams);

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP: //抬起
                ClickUtils.isMove = false;
                // Taken before the block below can clear isDrag, so the click test still sees
                // whether this gesture moved.
                boolean wasDrag = isDrag;
                if (mDragFrameListener!= null && isDrag) {
                    //仅仅处理拖动了控件的情况
                    isDrag = false;
                    mDragFrameListener.dragMoveEnd();
                }
                Date upTime = new Date(System.currentTimeMillis());

                //按下抬起时间差小于200毫秒，则监听为点击
                if (!wasDrag && downTime != null && upTime.getTime()-downTime.getTime()<200 ){
                    if (mDragFrameListener != null) {
                        mDragFrameListener.onClick();
                    }
                }
                break;
            // A cancelled gesture ends a drag the same way UP does, but it is never counted as a
            // click.
            case MotionEvent.ACTION_CANCEL:
                ClickUtils.isMove = false;
                if (mDragFrameListener != null && isDrag) {
                    isDrag = false;
                    mDragFrameListener.dragMoveEnd();
                }
                break;
        }
        // Lets RelativeLayout handle the event too, then consumes it so MOVE and UP reach this view.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * 添加拖动监听
     *
     * @param mDragFrameListener
     */
    public void setDragFrameListener(OnDragViewListener mDragFrameListener) {
        this.mDragFrameListener = mDragFrameListener;
    }

    /**
     * The limits are stored as given, with no 100-pixel subtraction, and the next MOVE clamps
     * against them.
     */
    public void updateCanDranPos(int screenWidth, int screenHeight){
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
}
