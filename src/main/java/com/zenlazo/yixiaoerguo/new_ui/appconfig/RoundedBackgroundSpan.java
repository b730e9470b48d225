/*
 * Draws a text range as a filled, rounded label. The box is sized from the text measured at a
 * smaller fixed size, and the text is then painted over it in its own colour.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The caller's paint is shared, so its colour and text size are put back at the end.
        int color = paint.getColor();
        // Example: if the text measures 50 at the reduced size, the box spans x to x+80, inset by
        // 1 at top and bottom, and the text starts at x+20, leaving 10 on the right.
        float textSize = paint.getTextSize();
        paint.setColor(backgroundColor);
        paint.setTextSize(ViewUtils.toPx(8));
        int width = (int) paint.measureText(text, start, end) + 30;
        RectF rect = new RectF(x, top + 1, x + width, bottom - 1);
        // 绘制圆角矩形大小的Span
        canvas.drawRoundRect(rect, 15, 15, paint);

        // 绘制文本
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y, paint);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /**
     * Measures with the caller's paint at its own size, not the reduced one, then adds 40. fm is
     * left untouched, so the line height does not change.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // 控制Span的宽度
        return (int) paint.measureText(text, start, end) + 40 ;
    }
}
