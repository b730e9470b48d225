/*
 * WebView that can block all touches or turn its own touch handling into tap detection. With
 * setCanClickWeb(false), every event is consumed before it reaches the page. With scrolling off,
 * which is the default, move events are eaten so the content cannot be dragged, and a press
 * released within 100 ms fires the OnViewClickListener at most once per two seconds.
 */
package com.tortavo.classwhiteboardview.whiteboard.multimediawindow.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;

import java.util.Date;

public class MyWebView extends WebView {
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnViewClickListener onViewClickListener;
    private boolean isCanClickView = true;
    private boolean isCanScroll = false;
    private Date downTime;
    private boolean isCanClick = true;

    public MyWebView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true without calling super swallows the event, so neither the page nor
        // onTouchEvent sees it.
        if (!isCanClickView)
        {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCanScroll)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = new Date(System.currentTimeMillis());
                Log.i("onTouchEvent","ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true without calling super consumes the move, which is what stops the
                // page from scrolling.
                Log.i("onTouchEvent","ACTION_MOVE");
                return true;
            case MotionEvent.ACTION_UP:
                Log.i("onTouchEvent","ACTION_UP");
                Date date = new Date(System.currentTimeMillis());
                // An up event with no recorded down skips click detection but still reaches super.
                if (downTime == null)
                    break;
                long t = date.getTime() - downTime.getTime();
                // Example: down at 1000 ms and up at 1080 ms gives t = 80, which counts as a tap.
                // isCanClick then stays false until the runnable posted on the main looper
                // restores it 2000 ms later, so taps in between are ignored.
                if (t<100&&isCanClick)
                {
                    isCanClick = false;
                    if (onViewClickListener!=null)
                    {
                        onViewClickListener.onClick();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isCanClick = true;
                        }
                    },2000);
                }
                break;
        }
        // Down and up events still go to the WebView, so the page receives the tap itself.
        return super.onTouchEvent(event);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanClickWeb(boolean state) {
        isCanClickView = state;
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
