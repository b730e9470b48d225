/*
 * Reports scroll offsets to one listener and detects when scrolling stops after the finger lifts.
 * Each ACTION_UP starts a chain of delayed messages 20ms apart. On each message the handler
 * compares the current scroll Y with lastScrollY. If they match it reports stopped; otherwise it
 * reports still moving and posts the next poll. lastScrollY is updated only while motion
 * continues.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollChangedScrollView extends ScrollView {

	private OnScrollChangedListener scrollViewListener = null;
	/**
	 * This code marks the stop-check polls, so removeMessages cancels only them.
	 */
	private int scrollMessageWhat = 65984;
	private int scrollCheckDelay = 20;// 滑动停止判定 延迟
	private int lastScrollY = 0;

	public interface OnScrollChangedListener {
		void onScrollChanged2(ScrollView scrollView, int l, int t, int oldl,
							  int oldt);
		// 滚动停止侦听
		void onScrollStateChanged(boolean scrollStoped);
	}

	// 滚动停止侦听Handler
	Handler scrollHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == scrollMessageWhat) {
				// lastScrollY is not reset on ACTION_UP, so the first poll compares against the
				// value left by the previous chain. If the view has not moved since then, stopped
				// is reported at once.
				if (lastScrollY == getScrollY()) {// 滑动停止
					if (scrollViewListener != null)
						scrollViewListener.onScrollStateChanged(true);
				} else { // 仍在滑动
					if (scrollViewListener != null)
						scrollViewListener.onScrollStateChanged(false);
					// The next poll is posted before lastScrollY is updated. Both steps run on the
					// handler's thread, so that poll sees the new value.
					scrollHandler.sendMessageDelayed(scrollHandler
									.obtainMessage(scrollMessageWhat, this),
							scrollCheckDelay);
					lastScrollY = getScrollY();
				}
			}
		}
	};
	// =========================================================================
	// 构造
	// =========================================================================
	public ScrollChangedScrollView(Context context) {
		super(context);
	}
	public ScrollChangedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ScrollChangedScrollView(Context context, AttributeSet attrs,
								   int defStyle) {
		super(context, attrs, defStyle);
	}

	// =========================================================================
	// 运行
	// =========================================================================
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged2(this, l, t, oldl, oldt);
		}
	}
	public boolean onTouchEvent(MotionEvent ev) {
		// Only ACTION_UP starts polling. Polling catches a fling that keeps moving after the
		// finger lifts. Each ACTION_UP replaces any pending chain of polls with a new one.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// 滑动停止判定
			scrollHandler.removeMessages(scrollMessageWhat);
			scrollHandler.sendMessageDelayed(
					scrollHandler.obtainMessage(scrollMessageWhat, this),
					scrollCheckDelay);
		}
		// The event always goes on to ScrollView, so normal scrolling and flinging still happen.
		return super.onTouchEvent(ev);
	}
	// =========================================================================
	// 事件
	// =========================================================================
	public void setScrollViewListener (OnScrollChangedListener scrollViewListener) {
		// Only one listener is kept. A new one replaces the old, and null silences both callbacks.
		this.scrollViewListener = scrollViewListener;
	}
}
