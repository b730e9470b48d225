/*
 * Draws the weekday names in equal-width columns, one per entry of days, centred in each column.
 */
package com.necer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The row of weekday names above a calendar, Sunday first; a screen may set its own names. */
public class WeekBar extends View {
    public String[] days = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekBar(Context context) {
        this(context, null);
    }

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#898992"));
        paint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 2.5 times the 13 sp text size: at scaledDensity 2 that is 26 px text
        // and a 65 px bar, unless the parent sets an exact height.
        int height = (int) (paint.getTextSize() * 2.5f);
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With seven names on a 700 px bar each column is 100 px, centred at 50, 150 and so on.
        float cell = getWidth() / (float) days.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative and descent positive, so this baseline puts the middle of the glyphs
        // at the bar's middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < days.length; i++) {
            canvas.drawText(days[i], cell * i + cell / 2, baseline, paint);
        }
    }
}
