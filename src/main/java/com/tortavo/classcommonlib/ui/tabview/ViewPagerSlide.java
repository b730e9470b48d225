/*
 * ViewPager whose swiping can be switched off. With sliding disabled, both touch hooks return
 * false so drags never change pages, while setCurrentItem still changes pages from code.
 */
package com.tortavo.classcommonlib.ui.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Title: ViewPagerSlide
 * <p>
 * Description: 设置禁止滑动
 *
 */

public class ViewPagerSlide extends ViewPager {

    /**
     * Starts as false, so a new pager ignores swipes until setSlide(true) is called.
     */
    private boolean isSlide = false;

	public ViewPagerSlide(Context context) {
		super(context);
	}

	public ViewPagerSlide(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (isSlide) {
			return super.onInterceptTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isSlide) {
			return super.onTouchEvent(event);
		}
		return false;
	}

	public void setSlide(boolean slide) {
		this.isSlide = slide;
	}
}
