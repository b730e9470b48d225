package com.tortavo.classwhiteboardview.doodle.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.tortavo.classwhiteboardview.doodle.module.TextAttribute;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.doodle.utils.XmlUtil;

import java.util.List;

/**
 * Draws a text item: its lines, one under the other, from its top left corner, at its font size
 * and colour (kept as the text's markup, see XmlUtil).
 */
public class DrawText {

    /**
     * How many pixels of the page image one unit of the board's font size takes: the board's
     * sizes (40, 60, 80, ...) are point sizes, drawn at 4/3 pixel each.
     */
    public static float getScaleSize(int textSize) {
        return 4f / 3f;
    }

    public static void drawText(Canvas canvas, TextInfo textInfo, double scale, Paint paint) {
        TextAttribute attribute = textInfo.getTextContent() == null ? null : XmlUtil.pullXml(textInfo.getTextContent());
        if (attribute == null) return;
        int size = 40;
        try {
            size = Integer.parseInt(attribute.getTextSize());
        } catch (Exception ignored) {
        }
        int color = textInfo.getColor();
        try {
            color = Color.parseColor(attribute.getTextColor());
        } catch (Exception ignored) {
        }
        Paint textPaint = new Paint(paint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(color);
        textPaint.setTextSize((float) (size * getScaleSize(size) * scale));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float x = (float) (textInfo.getRectF().left * scale);
        float y = (float) (textInfo.getRectF().top * scale) - metrics.ascent;
        List<String> lines = attribute.getTextList();
        for (String line : lines) {
            canvas.drawText(line, x, y, textPaint);
            y += lineHeight;
        }
    }
}
