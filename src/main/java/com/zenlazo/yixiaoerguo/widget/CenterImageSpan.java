/*
 * Draws an image span so the image is centered vertically on the text line instead of sitting on
 * the baseline. draw finds the middle of the font's ascent-to-descent band around baseline y, then
 * shifts the canvas so the drawable's own middle lands there.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable b) {
        super(b);
    }

    public CenterImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        int transY;
        Paint.FontMetricsInt fmInt = paint.getFontMetricsInt();
        // Example: with baseline y=100, ascent=-30 and descent=8, the text middle is
        // (8+200-30)/2=89. A drawable whose bounds bottom is 20 is then drawn from 89-10=79.
        transY = ((fmInt.descent + y + y + fmInt.ascent) / 2 - b.getBounds().bottom / 2);
        // save and restore keep the translation from carrying over to whatever the canvas draws
        // next.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
