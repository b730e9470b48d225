/*
 * ViewPager whose swiping can be switched off, with its own tap detection. Paging starts off in
 * both constructors. While it is off, the pager never intercepts touches, and its onTouchEvent
 * consumes every event that reaches it without moving pages. In either mode, a down followed by an
 * up within 100 ms counts as a tap and calls the click listener. Further taps are then ignored for
 * 500 ms, until a main-looper Handler re-arms isCanClick.
 */
package com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;

import java.util.Date;

/**
 * 自定义的pageView,用于实现设置是否可以滑动，监听页面点击等
 */
public class MyViewPager extends ViewPager {
    /**
     * 是否支持滑动，默认不支持
     */
    private boolean enabled;
    /**
     * Time of the last ACTION_DOWN. It is null until the first one, so an up before any down is
     * never a tap.
     */
    private Date downTime;
    private OnViewClickListener onViewClickListener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isCanClick = true;

    public MyViewPager(@NonNull Context context) {
        super(context);
        enabled = false;
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        enabled = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        if (this.enabled) {
            return super.dispatchTouchEvent(ev);
        }
        else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        // While paging is off, the pager never takes a gesture away from its child pages.
        // Swipes then reach the drawing surface inside the page.
        return this.enabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        Log.d("onTouchEvent:",""+action);
        // The raw getAction value is compared, so secondary-pointer events match no case and leave
        // the tap check alone.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = new Date(System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                Date d = new Date(System.currentTimeMillis());
                // Example: a down at 1000 ms and an up at 1080 ms gives 80 < 100, which is a tap;
                // an up at 1100 ms gives 100, which is not.
                if (downTime != null && d.getTime() - downTime.getTime() < 100) {
                    if (isCanClick) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isCanClick = true;
                            }
                        }, 500);
                        // The reset runnable and this line both run on the main thread, so the
                        // reset cannot happen before the flag is cleared. A second tap 300 ms
                        // later is dropped; one 600 ms later is accepted.
                        isCanClick = false;
                        if (onViewClickListener != null) onViewClickListener.onClick();
                    }
                }
                break;
        }
        // While paging is on, the event still goes to ViewPager, so the swipe handling runs alongside the tap check.
        return this.enabled ? super.onTouchEvent(event) : true;
    }

    /**
     * 设置监听事件
     * @param onViewClickListener
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Read on each event, so the change applies from the next touch.
     */
    public void setPagingEnabled(boolean b){
        this.enabled = b;
    }
}
