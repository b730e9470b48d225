/*
 * RecyclerView whose taking-over of touch gestures from its children can be switched off. While
 * isCanScroll is true, it intercepts by the normal RecyclerView rules. When set false, it never
 * intercepts, so each gesture stays with the child view under the finger.
 */
package com.tortavo.classwhiteboardview.whiteboard.scrollimagemodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;

import java.util.Date;

public class MyTouchRecyclerView extends RecyclerView {
    /**
     * Defaults to true, so interception works normally until setCanScroll(false) is called.
     */
    private boolean isCanScroll = true;
    private OnViewClickListener onViewClickListener;

    private Date downTime;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isCanClick = true;

    public MyTouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public boolean isCanScroll() {
        return isCanScroll;
    }

    // 可滚动时按 RecyclerView 默认规则拦截（拖动时拦截），点击仍交给子视图
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With isCanScroll false, the && short-circuits, so super.onInterceptTouchEvent is not
        // called for that event at all.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    public MyTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public MyTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
