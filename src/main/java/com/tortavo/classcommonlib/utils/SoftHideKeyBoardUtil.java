/*
 * Attaches a global layout listener to the content frame's first child and returns a handle. The
 * listener reads the handle's enable flag and last applied height on each layout pass. While
 * enabled, any positive visible height that differs from the last applied one becomes the child's
 * layout height.
 */
package com.tortavo.classcommonlib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a screen's content above the soft keyboard (see AndroidBug5497Workaround): while enabled,
 * the content takes the visible height each time it changes.
 */
public class SoftHideKeyBoardUtil {
    /**
     * Starts as true. Turning it off stops further resizing but leaves the last applied height in
     * place.
     */
    private boolean enable = true;
    private int used;

    public static SoftHideKeyBoardUtil assistActivity(Activity activity) {
        final SoftHideKeyBoardUtil util = new SoftHideKeyBoardUtil();
        FrameLayout content = activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        // With no child the handle is still returned, but setEnable then has no effect.
        if (child != null) {
            child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                int visible = r.bottom - r.top;
                if (util.enable && visible != util.used && visible > 0) {
                    util.used = visible;
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    params.height = visible;
                    child.requestLayout();
                }
            });
        }
        return util;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
