/*
 * Scroller whose scrolls can be made instant. While noDuration is true, startScroll passes a zero
 * duration, so the scroll jumps straight to its end. After setNoDuration(false), it passes the
 * caller's duration instead. noDuration starts true, so instant paging is the default.
 */
package com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 实现自定义viewpage的切换效果
 */

public class MScroller extends Scroller {

    /**
     * 是否有持续时间
     */
    public boolean noDuration = true;
    /**
     * 插值器，动画作用
     */
    private static final Interpolator sInterpolator = new Interpolator() {

        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public MScroller(Context context) {
        super(context);
    }

    public MScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    /**
     * noDuration为true时滚动时长为0，翻页无过场动画
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // With noDuration false, the caller's duration passes through unchanged.
        super.startScroll(startX, startY, dx, dy, noDuration ? 0 : duration);
    }
}
