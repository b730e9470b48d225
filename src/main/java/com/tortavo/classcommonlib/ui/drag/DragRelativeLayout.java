/*
 * Makes a RelativeLayout follow the finger. ACTION_DOWN records raw screen coordinates. Each
 * ACTION_MOVE shifts the view by the delta since the previous event, clamps it inside screenWidth
 * and screenHeight, and applies the result as fresh margins. ACTION_UP reports the end of the drag
 * and a time-based click to the OnDragViewListener. A separate flag, userDraded, records whether a
 * gesture moved more than 50 pixels from its down point; callers read it through isUserDraded and
 * clear it through setUserDraded.
 */
package com.tortavo.classcommonlib.ui.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/***
 *
 * 可拖动的布局
 */
public class DragRelativeLayout extends RelativeLayout {

    /**
     * Raw coordinates of the previous touch event, rewritten at the end of each MOVE, so dx and dy
     * are per-event deltas rather than totals since DOWN.
     */
    private int lastX;
    private int lastY;
    private boolean isDrag = false; //是否拖动
    private int screenWidth; //屏幕宽度
    private int screenHeight; //屏幕高度
    private OnDragViewListener mDragFrameListener; //拖动事件监听
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Date downTime; //按下的时间
    private int firstX; //记录按下的x坐标
    private int firxtY; //记录按下的Y坐标
    /**
     * Touch handling only ever sets this to true, so once set it stays true across later gestures
     * until setUserDraded(false) is called.
     */
    private boolean userDraded = false;

    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取手机屏幕大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The bottom limit is the display height minus 100 pixels, so a height of 1920 gives 1820;
        // updateCanDranPos can later replace both limits.
        screenHeight = dm.heightPixels - 100;
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取手机屏幕大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    public DragRelativeLayout(Context context) {
        super(context);
        //获取手机屏幕大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 100;
    }

    public boolean isUserDraded(){
        return userDraded;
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
                firstX = lastX;
                firxtY = lastY;

                downTime = new Date(System.currentTimeMillis());

                //通知按下
                if (mDragFrameListener != null) {
                    mDragFrameListener.onDown();
                }
                break;
            case MotionEvent.ACTION_MOVE: //拖动
                isDrag = true;
                if (mDragFrameListener!=null) {
                    mDragFrameListener.dragMoving();
                }

                //移动的偏移量
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // Distance runs from the down point to the current event's position.
                int distanceX = Math.abs(firstX-(int) event.getRawX());
                int distanceY = Math.abs(firxtY-(int) event.getRawY());
                //要判断移动距离范围
                if(distanceX>50||distanceY>50){
                    // Example: down at (100, 100) and now at (130, 160) gives distanceY 60, so the
                    // flag is set even though distanceX is only 30.
                    userDraded = true;
                }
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
                // right is pinned to 1080 and left to 780. This check runs after the left one, so
                // a view wider than the limit ends up with a negative left.
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                //如果滑出上下边界就靠边
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                // This runs after the top check, so a view taller than screenHeight ends with its
                // bottom on the limit and a negative top.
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
                if (mDragFrameListener!= null && isDrag) {
                    //仅仅处理拖动了控件的情况
                    isDrag = false;
                    mDragFrameListener.dragMoveEnd();
                }

                Date upTime = new Date(System.currentTimeMillis());

                //按下抬起时间差小于200毫秒，则监听为点击
                if (downTime != null && upTime.getTime()-downTime.getTime()<200 ){
                    if (mDragFrameListener != null) {
                        mDragFrameListener.onClick();
                    }
                }

                break;
        }
        // Lets RelativeLayout handle the event too, then consumes it so MOVE and UP reach this view.
        super.onTouchEvent(event);
        return true;
    }

    public void setUserDraded(boolean draded){
        userDraded = draded;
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
     * The values are used as given, with no 100-pixel subtraction, and the next MOVE clamps
     * against them.
     */
    public void updateCanDranPos(int screenWidth, int screenHeight){
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
}
