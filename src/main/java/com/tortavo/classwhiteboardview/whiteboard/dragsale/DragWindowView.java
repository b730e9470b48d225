/*
 * Wraps a supplied content view in a frame with a top bar and close button, and turns touches that
 * start on the frame's top band or its corners into drag deltas for a MultimediaTouchListener.
 * onInterceptTouchEvent classifies the touch point with getDirection. For a draggable region it
 * records the raw start position, reports the frame's current bounds through onAddView and claims
 * the gesture. onTouchEvent then feeds each following event to delDrag, which sends per-move
 * deltas and ends with onRemoveView. Touches in the middle fall through to the content view, and
 * hideTopLayout and showTopLayout switch dragging off and on through isCanMove.
 */
package com.tortavo.classwhiteboardview.whiteboard.dragsale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.whiteboard.core.MultimediaTouchListener;

/**
 * 拖动视图
 * 拖动边角和顶部的事件交给 MultimediaTouchListener 处理
 */
public class DragWindowView extends RelativeLayout {
    /**
     * Region codes returned by getDirection and stored in dragDirection; 0 matches none of them
     * and means no region is active.
     */
    private final static int LEFT_TOP = 17, RIGHT_TOP = 18, LEFT_BOTTOM = 19, RIGHT_BOTTOM = 20, TOP = 21, CENTER = 25;
    /**
     * Raw screen coordinates of the previous event; each move delta is measured from here and then
     * this is overwritten, so the listener receives incremental deltas, not totals since the
     * press.
     */
    protected int lastX, lastY;
    private RelativeLayout toplayout;
    private ImageView closeView;
    private RelativeLayout rootView;
    private int dragDirection;
    /**
     * Width in pixels of the edge bands that count as corners or as the top bar.
     */
    private int rectDis = 60;
    private boolean isCanMove = true;
    private MultimediaTouchListener multimediaTouchListener;
    private TopLayoutClickLisener topLayoutClickLisener;

    public DragWindowView(Context context,View view) {
        super(context);
        init(context,view);
    }

    @SuppressLint("JavascriptInterface")
    private void init(Context context,View view){
        LayoutInflater.from(context).inflate(R.layout.layout_dragwindow, this);
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        toplayout = (RelativeLayout) findViewById(R.id.toplayout);
        closeView = (ImageView) findViewById(R.id.closeView);

        // A View can have only one parent, so it is detached from any current one first; addView
        // would otherwise throw IllegalStateException.
        if (view!=null){
            if (view.getParent()!=null)
                ((ViewGroup) view.getParent()).removeView(view);
            rootView.addView(view,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Closing is left entirely to the listener; this view does not remove or hide
                // itself.
                if (topLayoutClickLisener!=null)
                    topLayoutClickLisener.onClose();
            }
        });
    }

    protected void delDrag(MotionEvent event, int action) {
        int movingX, movingY;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the listener may move or resize this view
                // during the drag, which would shift view-local coordinates under the finger.
                movingX = (int) event.getRawX() - lastX;
                movingY = (int) event.getRawY() - lastY;
                switch (dragDirection) {
                case LEFT_TOP:
                    if (multimediaTouchListener!=null)
                        multimediaTouchListener.onLeftTop(movingX,movingY);
                    break;
                case RIGHT_TOP:
                    if (multimediaTouchListener!=null)
                        multimediaTouchListener.onRightTop(movingX,movingY);
                    break;
                case LEFT_BOTTOM:
                    if (multimediaTouchListener!=null)
                        multimediaTouchListener.onLeftBottom(movingX,movingY);
                    break;
                case RIGHT_BOTTOM:
                    if (multimediaTouchListener!=null)
                        multimediaTouchListener.onRightBottom(movingX,movingY);
                    break;
                case TOP:
                    if (multimediaTouchListener!=null)
                        multimediaTouchListener.onTopTouch(movingX,movingY);
                    break;
                }
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (multimediaTouchListener!=null)
                    multimediaTouchListener.onRemoveView();
                // Resetting to 0 matches no region, so any events arriving after the gesture skip
                // delDrag until the next ACTION_DOWN reclassifies.
                dragDirection=0;
                break;
        }

    }

    // 检测视图的区域
    protected int getDirection(float x, float y) {
        // Checks run in priority order on view-local coordinates, so corners win over the top
        // band. For a 400×300 view, (30, 280) is LEFT_BOTTOM because 300-280 < 60; (200, 20) is
        // TOP; (350, 20) is CENTER because the top band stops 100 px before the right edge.
        if (x < rectDis && y < rectDis) {//左上角
            return LEFT_TOP;
        } else if (x < rectDis && getHeight() - y < rectDis) {
            return LEFT_BOTTOM;
        } else if (getWidth() - x < rectDis && getHeight() - y < rectDis) {
            return RIGHT_BOTTOM;
        }else if (y < rectDis && x<getWidth()-100) {
            return TOP;
        }
        else {
            return CENTER;
        }

    }

    public void hideTopLayout(){
        toplayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(toplayout, View.GONE);
        // Hiding the bar also disables dragging, so both interception and delDrag are skipped
        // until showTopLayout is called.
        setCanMove(false);
    }

    public void showTopLayout(){
        toplayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(toplayout, View.VISIBLE);
        setCanMove(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isCanMove)
            return false;
        // Runs for events the parent routes through here, including ACTION_DOWN, so a press in a
        // draggable region is taken before the child sees the rest of the gesture.
        dragDirection = getDirection(event.getX(),event.getY());
        if (dragDirection==TOP||dragDirection==LEFT_BOTTOM||dragDirection==LEFT_TOP||dragDirection==RIGHT_BOTTOM||dragDirection==RIGHT_TOP){
            lastY = (int) event.getRawY();
            lastX = (int) event.getRawX();
            if (multimediaTouchListener!=null)
                multimediaTouchListener.onAddView(getX(),getY(),getWidth(),getHeight());
            // Returning true steals the gesture: the child receives ACTION_CANCEL and later events
            // go to onTouchEvent.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Touches that reach here without interception, e.g. ones the child did not consume, are
        // classified on their DOWN.
        if (action == MotionEvent.ACTION_DOWN)
            dragDirection = getDirection(event.getX(), event.getY());
        if ((dragDirection==TOP||dragDirection==LEFT_BOTTOM||dragDirection==LEFT_TOP||dragDirection==RIGHT_BOTTOM||dragDirection==RIGHT_TOP)&&isCanMove) {
            delDrag(event, action);
            invalidate();
        }
        // Always consuming keeps the gesture here even for CENTER touches, so the parent never
        // receives them.
        return true;
    }


    public void setCanMove(boolean canMove) {
        isCanMove = canMove;
    }

    public void setMultimediaTouchListener(MultimediaTouchListener multimediaTouchListener) {
        this.multimediaTouchListener = multimediaTouchListener;
    }

    public void setTopLayoutClickLisener(TopLayoutClickLisener topLayoutClickLisener) {
        this.topLayoutClickLisener = topLayoutClickLisener;
    }

    public interface TopLayoutClickLisener{
        void onClose();
    }
}
