/*
 * Hooks a global layout listener onto the first child of the activity's content frame. On each
 * layout pass the listener measures the window's visible frame. When that height is positive and
 * differs from the last one applied, it becomes the child's layout height, a new layout is
 * requested and the listener is told. The last applied height lives inside the listener, so each
 * assistActivity call keeps its own.
 */
package com.tortavo.classcommonlib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen screen's content above the soft keyboard: when the visible height changes,
 * the content is resized to it and the listener (if any) is told.
 */
public class AndroidBug5497Workaround {
    public static void assistActivity(Activity activity, final OnVisibleHeightListener listener) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        // If there is no content view yet, nothing is hooked, so this must run after the content
        // has been set.
        if (child == null) {
            return;
        }
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int used;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                int visible = r.bottom - r.top;
                // The inequality check keeps requestLayout from starting this work again on every
                // pass. A height of 0 is skipped.
                if (visible != used && visible > 0) {
                    used = visible;
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    params.height = visible;
                    child.requestLayout();
                    if (listener != null) {
                        listener.onVisibleHeight(visible);
                    }
                }
            }
        });
    }

    public interface OnVisibleHeightListener {
        void onVisibleHeight(int height);
    }
}
