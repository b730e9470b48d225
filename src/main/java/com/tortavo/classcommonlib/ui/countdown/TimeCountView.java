/*
 * setCountTime shows the start value and schedules a tick one second later. Each tick lowers the
 * value by one, redraws it, and reposts itself while time remains, so the chain stops once it
 * reaches 0.
 */
package com.tortavo.classcommonlib.ui.countdown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The teacher's countdown in a class: shows the time left as mm:ss, a second less each second,
 * down to 00:00.
 */
public class TimeCountView extends AppCompatTextView {
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left > 0) {
                left--;
                show();
                postDelayed(this, 1000);
            }
        }
    };

    public TimeCountView(Context context) {
        super(context);
    }

    public TimeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountTime(int seconds) {
        // Removing the pending tick first keeps a restart from running two countdowns at once.
        removeCallbacks(tick);
        left = seconds;
        show();
        postDelayed(tick, 1000);
    }

    private void show() {
        // For example, 125 seconds gives 02:05, and 6000 seconds gives 100:00, since minutes are
        // not capped.
        setText(String.format(Locale.ROOT, "%02d:%02d", left / 60, left % 60));
    }
}
