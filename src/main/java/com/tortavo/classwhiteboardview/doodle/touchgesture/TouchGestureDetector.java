/*
 * Feeds each touch to a scale detector and then to a gesture detector, and passes their callbacks
 * on to one listener. Two flags shared by the callbacks shape the flow: scrolling makes
 * onScrollBegin fire once, at the first move, and onScrollEnd once, at the lift or cancel.
 * scaling, set when a pinch begins, swallows scroll moves until the whole touch ends. doDraw only
 * forwards to the listener.
 */
package com.tortavo.classwhiteboardview.doodle.touchgesture;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns the touches of a page into taps, drags (with their begin and end) and pinches, for an
 * OnTouchGestureListener, which also draws the page.
 */
public class TouchGestureDetector {

    /** The gestures of one page; each has a default that does nothing. */
    public abstract static class OnTouchGestureListener {
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        public void onScrollBegin(MotionEvent e) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onScrollEnd(MotionEvent e) {
        }

        /**
         * True by default, so the scale detector goes on to report onScale and onScaleEnd for the
         * pinch.
         */
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        public boolean onScale(ScaleGestureDetector detector) {
            return true;
        }

        public void onScaleEnd(ScaleGestureDetector detector) {
        }

        public void doDraw(Canvas canvas) {
        }
    }

    private final OnTouchGestureListener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private boolean scrolling;
    private boolean scaling;

    public TouchGestureDetector(Context context, final OnTouchGestureListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Makes onTouchEvent return true for each down, which a view must return to keep
                // getting the rest of the touch.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return listener.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a pinch, moves are reported as handled but never reach the listener, and
                // no scroll begins.
                if (scaling) return true;
                if (!scrolling) {
                    scrolling = true;
                    // e1 may be null for some moves, so the begin event falls back to the current
                    // one.
                    listener.onScrollBegin(e1 != null ? e1 : e2);
                }
                return listener.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        // With long press off, a finger held still and then moved still scrolls instead of being
        // taken as a long press.
        gestureDetector.setIsLongpressEnabled(false);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scaling = true;
                return listener.onScaleBegin(detector);
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return listener.onScale(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                listener.onScaleEnd(detector);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector goes first, so a pinch that starts on this event sets scaling before
        // the gesture detector's onScroll checks it.
        scaleGestureDetector.onTouchEvent(event);
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a lift or cancel ends the touch, not a second finger lifting. scaling is cleared
        // here rather than in onScaleEnd, so scrolls stay blocked after a pinch until every finger
        // is up.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (scrolling) {
                scrolling = false;
                listener.onScrollEnd(event);
            }
            scaling = false;
        }
        return handled;
    }

    public void doDraw(Canvas canvas) {
        listener.doDraw(canvas);
    }
}
