/*
 * Each call registers a global layout listener that remembers the last width and height it
 * reported and calls the listener only when either changes.
 */
package com.tortavo.classcommonlib.utils;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener the size of a view each time its layout gives it a new one.
 */
public class ViewSizeChangeObserver {
    private static final ViewSizeChangeObserver INSTANCE = new ViewSizeChangeObserver();

    public static ViewSizeChangeObserver getInstance() {
        return INSTANCE;
    }

    /**
     * Listeners are never removed here, so each call adds another one that lasts as long as the
     * view's tree observer.
     */
    public void listener(final View view, final ViewSizeChangeListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starting at -1 makes the first layout report even a 0x0 size.
            private int width = -1;
            private int height = -1;

            @Override
            public void onGlobalLayout() {
                if (view.getWidth() != width || view.getHeight() != height) {
                    width = view.getWidth();
                    height = view.getHeight();
                    listener.viewSize(width, height);
                }
            }
        });
    }

    public interface ViewSizeChangeListener {
        void viewSize(int width, int height);
    }
}
