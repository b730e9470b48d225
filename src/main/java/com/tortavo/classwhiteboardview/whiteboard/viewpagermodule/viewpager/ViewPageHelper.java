/*
 * Replaces the ViewPager's private mScroller field, through reflection, with an MScroller made
 * from the pager's context, and keeps that scroller for getScroller.
 */
package com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.viewpager;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Gives a ViewPager an MScroller, so its page turns have no scroll animation.
 */
public class ViewPageHelper {
    private final MScroller scroller;

    public ViewPageHelper(ViewPager viewPager) {
        scroller = new MScroller(viewPager.getContext());
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MScroller getScroller() {
        return scroller;
    }
}
