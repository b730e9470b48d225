/*
 * Makes chat texts fly as white, black-shadowed TextViews from the right edge to the left, on one
 * of three rows in turn. Texts go into a waiting queue, and flyNext() lets one fly only while the
 * layout is started and fewer than three are in the air. When a flight ends, its view is removed
 * and flyNext() runs again to take the next waiting text. start() must be called before
 * addNewBarrage, because texts that come in while stopped are thrown away.
 */
package com.bokecc.livemodule.live.chat.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * Chat messages flying across the video from right to left, one line after another, while the
 * barrage is started; messages that come while it is stopped are dropped.
 */
public class BarrageLayout extends RelativeLayout {
    /**
     * The time each text takes to cross, with the same speed all the way.
     */
    private static final long FLY_MS = 8000;
    /**
     * The most texts in the air at once, and also the number of rows that nextLine cycles through.
     */
    private static final int LINES = 3;
    /**
     * Texts waiting for a free slot, taken in the order they arrived.
     */
    private final LinkedList<String> waiting = new LinkedList<>();
    private boolean started;
    /**
     * The row for the next text, which cycles 0, 1, 2, 0.
     */
    private int nextLine;

    public BarrageLayout(Context context) {
        super(context);
    }

    public BarrageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears what flies and what waits. */
    public void init() {
        // This does not change started, so a started layout keeps accepting texts after init.
        waiting.clear();
        removeAllViews();
        nextLine = 0;
    }

    public void start() {
        started = true;
        // Sends off any text that was already queued.
        flyNext();
    }

    public void stop() {
        started = false;
        // Waiting texts and flying views are dropped, and the layout then ignores addNewBarrage
        // until start() is called again.
        waiting.clear();
        removeAllViews();
    }

    public void addNewBarrage(String text) {
        if (!started) {
            return;
        }
        waiting.add(text);
        flyNext();
    }

    private void flyNext() {
        // A text waits when three are already flying; the next flight end pulls it from the queue.
        if (!started || waiting.isEmpty() || getChildCount() >= LINES) {
            return;
        }
        final TextView item = new TextView(getContext());
        item.setText(waiting.poll());
        item.setTextColor(Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rows are spaced at 1.6 times the text size; with a 40-pixel text size, rows start at 0,
        // 64 and 128 pixels from the top.
        params.topMargin = nextLine * (int) (item.getTextSize() * 1.6f);
        nextLine = (nextLine + 1) % LINES;
        addView(item, params);
        // Starts one layout width to the right, which is off the right edge, and ends one width to
        // the left, so the text enters and leaves the view fully.
        ObjectAnimator fly = ObjectAnimator.ofFloat(item, "translationX", getWidth(), -getWidth());
        fly.setDuration(FLY_MS);
        fly.setInterpolator(new LinearInterpolator());
        fly.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each flight that ends frees its slot and then takes the next waiting text, so
                // the queue drains one text per finished flight.
                removeView(item);
                flyNext();
            }
        });
        fly.start();
    }
}
