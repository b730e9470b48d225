/*
 * Shows video player views and whiteboard views in one vertical, scrollable column and turns taps
 * on them into single-click and double-click callbacks. Each child is added to an inner
 * LinearLayout once, then resized and wired to `viewClick`. `viewClick`, the `DelayClickTime`
 * runnable and the main-thread handler share `mLastTime` and `mLastClickView` to tell double taps
 * from single taps. Every child's height is re-derived from the layout's width whenever the
 * observed size changes. Lookups by user id, by teacher type or by first position all walk the
 * children of the inner container.
 */
package com.tortavo.qxcclasslivepluginsdk.view.smallmerge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classboardsdk.CommonClassBoardSDKView;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

public class ScrollVideoLayout extends ScrollView {
    private Context context;
    private LinearLayout container;
    private OnScrollVideoLayoutListener onScrollVideoLayoutListener;
    /**
     * Time in milliseconds of the tap that is waiting to become a single or double click; 0 means
     * no tap is pending, so the next tap starts a new sequence.
     */
    private long mLastTime = 0;
    /**
     * View that received the most recent tap; a second tap counts as a double click only on this
     * same view.
     */
    private View mLastClickView = null;
    private DelayClickTime delayClickTime;
    /**
     * Built on the context's main looper in `init`, so `DelayClickTime` runs on the UI thread.
     */
    private Handler handler;

    public ScrollVideoLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both branches route taps into `viewClick`, so players and whiteboards share one click-timing
     * state.
     */
    private void bindEvent(View childView) {
        if (childView instanceof RTCVideoPlayerView) {
            childView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    viewClick(v);
                }
            });
        } else {
            ((CommonClassBoardSDKView) childView).setOnClassBoradClickListener(new CommonClassBoardSDKView.onClassBoradClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    viewClick(v);
                }
            });
        }

    }

    private void init(Context context) {
        this.context = context;
        this.delayClickTime = new DelayClickTime();
        this.handler = new Handler(context.getMainLooper());
        // Children are never added to the ScrollView directly, because a ScrollView may hold only
        // one child; they all go into this container.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.parseColor("#ffffff"));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
        addView(container);
        // Each time the observed size changes, every child's height is recomputed from the new
        // width.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {
                KLog.d(w + " " + getHeight());
                updateViewSize();
            }
        });
    }

    private boolean isExist(View view) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) == view) {
                return true;
            }
        }
        return false;
    }

    private void removeChild(View view) {
        container.removeView(view);
    }

    private void updateRTCPlayerSurface(View childView) {
        if (childView == null) {
            return;
        }
        if (childView instanceof RTCVideoPlayerView) {
            ((RTCVideoPlayerView) childView).updateSurfaceView();
        }
    }

    private void updateViewSize() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            updatechildSize(childView);
        }
    }

    /**
     * Height is three quarters of this layout's current width, so for a width of 400 px each child
     * becomes 400 × 300; before the first layout pass the width is 0, which gives a height of 0
     * until the size observer fires.
     */
    private void updatechildSize(View childView) {
        int height = (int) (getWidth() * 0.75);
        // Children must be ViewGroups, or this cast throws.
        ViewGroup rtcVideoPlayerView = (ViewGroup) childView;
        ViewGroup.LayoutParams layoutParams = rtcVideoPlayerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
        }
        rtcVideoPlayerView.setLayoutParams(layoutParams);
    }


    /**
     * Example: a tap on A at 1000 ms posts `DelayClickTime` for 310 ms later; a second tap on A at
     * 1200 ms is 200 ms later, so the pending single click is cancelled and `onDoubleClick` fires
     * instead. A tap on another view, or a tap more than 300 ms later, re-arms the single-click
     * timer.
     */
    private void viewClick(View view) {
        long now = System.currentTimeMillis();
        if (mLastClickView == view && mLastTime > 0) {
            if (now - mLastTime <= 300) {
                handler.removeCallbacks(delayClickTime);
                int position = getChidIndex(view);
                onScrollVideoLayoutListener.onDoubleClick(view, position);
                handler.removeCallbacks(delayClickTime);
                // Resetting the time to 0 makes a third quick tap start a new sequence, so it is
                // not read as another double click.
                mLastTime = 0;
                mLastClickView = null;
            } else {
                handler.removeCallbacks(delayClickTime);
                handler.postDelayed(delayClickTime, 310);
                mLastTime = now;
            }
        } else {
            handler.removeCallbacks(delayClickTime);
            handler.postDelayed(delayClickTime, 310);
            mLastTime = now;
        }
        // This runs on every path, so even after a double click the tapped view stays the last one
        // clicked.
        mLastClickView = view;
    }

    public ScrollVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A view already in the container is ignored, so repeat calls cannot add it twice or bind its
     * listener again.
     */
    public void addChildView(View view, int position) {
        if (isExist(view)) {
            return;
        }
        container.addView(view, position);
        updatechildSize(view);
        bindEvent(view);
        updateRTCPlayerSurface(view);
    }

    /**
     * A view that is not found also returns 0, the same index as the first child.
     */
    public int getChidIndex(View view) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            if (childView == view) {
                return i;
            }
        }
        return 0;
    }

    /**
     * `TextUtils.equals` treats two nulls as equal, so a null id matches a player whose user id is
     * null; only `RTCVideoPlayerView` children are checked.
     */
    public ViewGroup getChidViewByUserId(String userId) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            if (childView instanceof RTCVideoPlayerView) {
                RTCVideoPlayerView rtcVideoPlayerView = (RTCVideoPlayerView) childView;
                if (TextUtils.equals(rtcVideoPlayerView.getUserId(), userId)) {
                    return rtcVideoPlayerView;
                }
            }
        }
        return null;
    }

    public View getTeaPlayerView() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            if (childView instanceof RTCVideoPlayerView) {
                if (((RTCVideoPlayerView) childView).getUserType() == 1) {
                    return childView;
                }
            }
        }
        return null;
    }

    /**
     * True only when the first child is a player whose user type is 1; a type-1 player further
     * down is not counted.
     */
    public boolean isTeaIn() {
        if (container.getChildCount() > 0) {
            View view = container.getChildAt(0);
            if (view instanceof RTCVideoPlayerView) {
                if (((RTCVideoPlayerView) view).getUserType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isWBIn() {
        if (container.getChildCount() > 0) {
            View view = container.getChildAt(0);
            if (view instanceof CommonClassBoardSDKView) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollVideoLayoutListener != null) {
            onScrollVideoLayoutListener.onScrollEvent();
        }
    }

    /**
     * Every finger lift on the scroll area reports `onClick` with a null view and position 0,
     * before normal scrolling handles the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (onScrollVideoLayoutListener != null) {
                onScrollVideoLayoutListener.onClick(null, 0);
            }
        }
        return super.onTouchEvent(ev);
    }


    public void removeChildByUserId(String userId) {
        ViewGroup rtcVideoPlayerView = getChidViewByUserId(userId);
        if (rtcVideoPlayerView == null) {
            return;
        }
        removeChild(rtcVideoPlayerView);
    }

    public void removeChildView(View view) {
        if (isExist(view)) {
            container.removeView(view);
        }
    }

    public void setOnScrollVideoLayoutListener(OnScrollVideoLayoutListener onScrollVideoLayoutListener) {
        this.onScrollVideoLayoutListener = onScrollVideoLayoutListener;
    }


    public void updateAllWatch() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof RTCVideoPlayerView) {
                ((RTCVideoPlayerView) view).updateWatch();
            }
        }
    }

    public void updateSurfaceView() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof RTCVideoPlayerView) {
                ((RTCVideoPlayerView) view).updateSurfaceSize();
            }
        }
    }

    // Fires the single-click callback once the double-click window has passed
    class DelayClickTime implements Runnable {
        /**
         * Runs 310 ms after a tap that no double tap cancelled, and reads whichever view was
         * tapped last.
         */
        @Override
        public void run() {
            int position = getChidIndex(mLastClickView);
            // Only player views produce a single-click callback; a lone tap on a whiteboard still
            // clears the pending time.
            if (mLastClickView instanceof RTCVideoPlayerView) {
                onScrollVideoLayoutListener.onClick(mLastClickView, position);
            }
            mLastTime = 0;
        }
    }

    public interface OnScrollVideoLayoutListener {
        void onClick(View view, int postion);

        void onScrollEvent();

        void onDoubleClick(View view, int position);
    }

    /**
     * Same steps as the positional overload, but the view is appended at the end.
     */
    public void addChildView(View view) {
        if (isExist(view)) {
            return;
        }
        container.addView(view);
        updatechildSize(view);
        bindEvent(view);
        updateRTCPlayerSurface(view);
    }

}
