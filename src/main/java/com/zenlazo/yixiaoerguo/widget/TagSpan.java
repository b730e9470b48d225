/*
 * Replaces a run of text with a rounded box drawn behind the same characters at a fixed size.
 * getSize measures the characters with a copy of the line's paint at textSize and adds textSize as
 * padding. It stores the result in width. draw reads that stored width for the box's right edge,
 * so the box depends on the last getSize call. For example, characters measuring 40 at textSize 20
 * give a width of 60. The box then spans 60 - 5 = 55, and the text starts 20/2 - 20/8 = 7.5 in.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its characters as a small tag: a rounded box in the background colour with the text in
 * the text colour and size.
 */
public class TagSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int textSize;
    private int width;

    public TagSpan(int backgroundColor, int textColor, int textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        width = (int) tagPaint.measureText(text, start, end) + textSize;
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        tagPaint.setAntiAlias(true);
        tagPaint.setColor(backgroundColor);
        // The box reaches 4 pixels above the font's ascent and 4 below its descent, so it stands
        // slightly taller than the glyphs.
        RectF box = new RectF(x, y + tagPaint.ascent() - 4, x + width - textSize / 4f, y + tagPaint.descent() + 4);
        canvas.drawRoundRect(box, textSize / 4f, textSize / 4f, tagPaint);
        tagPaint.setColor(textColor);
        canvas.drawText(text, start, end, x + textSize / 2f - textSize / 8f, y, tagPaint);
    }
}
