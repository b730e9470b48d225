package com.tortavo.classwhiteboardview.whiteboard.utils;

import android.view.View;

/**
 * Tells a listener the size of a view each time its layout gives it a new one.
 */
public class ViewSizeChangeObserver {

    public interface ViewSizeChangeListener {
        void viewSize(int w, int h);
    }

    private static final ViewSizeChangeObserver INSTANCE = new ViewSizeChangeObserver();

    public static ViewSizeChangeObserver getInstance() {
        return INSTANCE;
    }

    public void listener(View view, ViewSizeChangeListener listener) {
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int w = right - left, h = bottom - top;
            if (w != oldRight - oldLeft || h != oldBottom - oldTop) {
                listener.viewSize(w, h);
            }
        });
    }
}
