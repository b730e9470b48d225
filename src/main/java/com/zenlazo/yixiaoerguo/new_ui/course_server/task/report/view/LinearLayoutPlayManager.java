/*
 * Lays RecyclerView items out in a line while forcing each item's size along the layout axis to an
 * equal share of the list's width or height, so pagesPerScreen items fill one screen. Both
 * generate methods resize the params they return, and checkLayoutParams rejects params of any
 * other size so RecyclerView regenerates them with the current size.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutPlayManager extends LinearLayoutManager {

    private int pagesPerScreen;

    public LinearLayoutPlayManager(Context context, int orientation, boolean reverseLayout,
                               int pagesPerScreen) {
        super(context, orientation, reverseLayout);
        this.pagesPerScreen = pagesPerScreen;
    }

    private int computeItemSize() {
        // Example: width 1000 with pagesPerScreen 3 gives round(333.33) = 333; before the first
        // layout getWidth() is 0, giving 0.
        return Math.round((float) (getOrientation() == HORIZONTAL
                ? getWidth()
                : getHeight()) / pagesPerScreen);
    }

    private RecyclerView.LayoutParams applyItemSize(RecyclerView.LayoutParams lp) {
        int size = computeItemSize();
        if (getOrientation() == HORIZONTAL) {
            lp.width = size;
        } else {
            lp.height = size;
        }
        return lp;
    }

    public int getPagesPerScreen() {
        return pagesPerScreen;
    }

    public void setPagesPerScreen(int pagesPerScreen) {
        this.pagesPerScreen = pagesPerScreen;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Only the axis matching the orientation is compared; the cross-axis size stays whatever
        // the params carry.
        return getOrientation() == HORIZONTAL
                ? super.checkLayoutParams(lp) && lp.width == computeItemSize()
                : super.checkLayoutParams(lp) && lp.height == computeItemSize();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return applyItemSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return applyItemSize(super.generateLayoutParams(lp));
    }
}
