/*
 * Draws a full grey track and, over it, an orange arc from twelve o'clock whose sweep follows
 * progress; animateProgress drives progress, and each step redraws.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * A ring that fills clockwise from the top to a percentage, animated from empty.
 */
public class CircularProgressView extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Percent filled, 0-100; written by the animator on each frame and read by onDraw.
     */
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int stroke = ViewUtils.dp2px(6);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#EEEEEE"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        // Round caps only on the arc, so its ends look rounded while the track stays a closed
        // ring.
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#FF7F46"));
    }

    /** Fills the ring from 0 to progress (0-100) over duration milliseconds. */
    public void animateProgress(int progress, long duration) {
        // Every call restarts from 0, not from the current fill.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = track.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps it inside the view: a 100 px square with a 12 px
        // stroke gives bounds 6 to 94.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, 0, 360, false, track);
        // -90 degrees is the top; the sweep scales progress to degrees, so 25 gives a 90-degree
        // quarter.
        canvas.drawArc(bounds, -90, 360 * progress / 100, false, arc);
    }
}
