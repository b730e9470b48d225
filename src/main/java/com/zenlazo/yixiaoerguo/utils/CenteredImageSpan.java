/*
 * Draws an inline image centered vertically in its text line and raised by a pixel offset, and
 * sets the line's font metrics so the line is as tall as the image. getSize sets those metrics and
 * the width, and draw places the drawable using the same bounds.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private int verticalOffset;

    public CenteredImageSpan(Drawable b,int verticalOffset) {
        super(b);
        this.verticalOffset = verticalOffset;
    }

    /**
     * Leaves verticalOffset at 0, so the image is only centered.
     */
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // 图片在行内垂直居中，再按偏移量上移
        int trans = ((bottom - top) - b.getBounds().bottom) / 2;

        canvas.translate(x, top + trans - verticalOffset);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Example: drHeight 40 and fontHeight 20 give top 15 and bottom 25, so ascent is -25
            // and descent is 15, and the line is 40 px tall.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
