/*
 * A horizontal seek bar holds a long value from 0 to max, set by code or by touch, and reports
 * each change to an optional listener. Touch turns the x position into a value proportional to the
 * width and sends it through the same clamping setter that code uses, flagged as coming from the
 * user. onDraw paints the track, the secondary progress, each coloured stretch, and then the
 * progress and its thumb, so later layers cover earlier ones.
 */
package com.tortavo.xyandroidplayskd.view.subsectionbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar over a long range (milliseconds of a recording) that also draws marked stretches
 * (SeekBarBean, in thousandths of the bar) in their colours.
 */
public class SubsectionSeekBar extends View {
    /**
     * max is never below 1, because the default is 1000 and setMax clamps to 1, so the divisions
     * in onTouchEvent and onDraw cannot divide by zero.
     */
    private long max = 1000;
    private long progress;
    private long secondaryProgress;
    /**
     * This is never null, because setSeekBarBeans replaces null with an empty list.
     */
    private List<SeekBarBean> seekBarBeans = new ArrayList<>();
    private onSubsectionSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public interface onSubsectionSeekBarChangeListener {
        void onProgressChanged(View subsectionSeekBar, long progress, boolean fromUser);

        void onStartTrackingTouch(View subsectionSeekBar);

        void onStopTrackingTouch(View subsectionSeekBar);
    }

    public SubsectionSeekBar(Context context) {
        this(context, null);
    }

    public SubsectionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setOnSubsectionSeekBarChangeListener(onSubsectionSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setSeekBarBeans(List<SeekBarBean> seekBarBeans) {
        this.seekBarBeans = seekBarBeans == null ? new ArrayList<SeekBarBean>() : seekBarBeans;
        invalidate();
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        setProgress(progress, false);
    }

    private void setProgress(long progress, boolean fromUser) {
        // The value is clamped to 0..max; with max 1000, -5 becomes 0 and 1200 becomes 1000. The
        // listener hears every call, even one that leaves the value unchanged.
        this.progress = Math.max(0, Math.min(max, progress));
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, fromUser);
        }
        invalidate();
    }

    public void setSecondaryProgress(long secondaryProgress) {
        this.secondaryProgress = Math.max(0, Math.min(max, secondaryProgress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (20 * density);
        // An exact height from the parent is kept; otherwise the bar takes exactly 20 dp, for
        // example 60 px at density 3.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        // With width 500 and max 1000, a touch at x 125 gives 125/500*1000 = 250; an x beyond
        // either edge is first clamped to 0 or to the width.
        long at = (long) (Math.max(0, Math.min(getWidth(), event.getX())) / getWidth() * max);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This stops parent views from taking over the gesture while the finger drags the
                // thumb.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgress(at, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(at, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift position is applied before tracking stops, so the last value the
                // listener hears is where the finger left.
                setProgress(at, true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), cy = getHeight() / 2f, h = 2 * density;
        paint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawRect(0, cy - h, w, cy + h, paint);
        paint.setColor(Color.parseColor("#AAFFFFFF"));
        canvas.drawRect(0, cy - h, w * secondaryProgress / max, cy + h, paint);
        for (SeekBarBean bean : seekBarBeans) {
            paint.setColor(bean.getColor());
            // Stretches are measured in thousandths of the width, not of max: with width 500,
            // start 200 and end 400 cover x 100 to 200.
            canvas.drawRect(w * bean.getStart() / 1000f, cy - h, w * bean.getEnd() / 1000f, cy + h, paint);
        }
        paint.setColor(Color.parseColor("#FF7631"));
        float x = w * progress / max;
        canvas.drawRect(0, cy - h, x, cy + h, paint);
        canvas.drawCircle(x, cy, 6 * density, paint);
    }
}
