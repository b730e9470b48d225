/*
 * Replaces a run of text with a tag: a rounded rectangle filled with the given gradient, with the
 * text drawn on top in its own color and size. The text layout calls getSize before draw. getSize
 * measures at the tag's text size and stores width, spaceWidth and baselineOffset in fields, and
 * draw reads those fields. So draw relies on an earlier getSize call on the same span.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class GradientTagSpan extends ReplacementSpan {
    private int width;
    private LinearGradient gradient;
    private int cornerRadius;
    private int textColor;
    private float fontHeight;
    private float baselineOffset;
    private int textSize;
    private float intFontHeight;
    private int spaceWidth;
    private int horizontalPadding;
    private int verticalPadding;

    public GradientTagSpan(LinearGradient gradient, int textColor, int textSize,int cornerRadius) {
        this.gradient = gradient;
        this.textColor =textColor;
        this.textSize =textSize;
        this.cornerRadius=cornerRadius;
    }

    public GradientTagSpan(LinearGradient gradient, int textColor, int textSize,int cornerRadius,int horizontalPadding,int verticalPadding) {
        this.gradient = gradient;
        this.textColor =textColor;
        this.textSize =textSize;
        this.cornerRadius=cornerRadius;
        this.horizontalPadding=horizontalPadding;
        this.verticalPadding=verticalPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, 
                      int start, int end, float x,
                      int top, int y, int bottom, Paint paint) {
        int originColor=paint.getColor();
        float originSize=paint.getStrokeWidth();
        Shader oldShader=paint.getShader();
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        float ytop=paint.ascent()+y-baselineOffset-verticalPadding;
        float ybottom=paint.descent()+y-baselineOffset+verticalPadding;
        // The rectangle runs from x+2.5 to x+width+2*cornerRadius-spaceWidth. Vertically it spans
        // the paint's ascent and descent around the shifted baseline, grown by verticalPadding on
        // each side.
        RectF rectF=new RectF(x+2.5f,ytop,x+width+cornerRadius*2-spaceWidth,ybottom);
       // 绘制圆角矩形
        canvas.drawRoundRect(rectF, cornerRadius,cornerRadius, paint);

        //绘制文字
        paint.setShader(oldShader);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(originSize);
        // The text starts after the corner radius and left padding, on the same shifted baseline
        // as the rectangle. The shader was reset above and the stroke width set back to its saved
        // value; the next line restores the color.
        canvas.drawText(text,start,end,x+cornerRadius+horizontalPadding,y-baselineOffset,paint);
        paint.setColor(originColor);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, 
                       int start, int end, Paint.FontMetricsInt fm) {
        // fontHeight is measured at the paint's incoming text size, before the switch to textSize.
        // baselineOffset is therefore half the height difference between the surrounding text and
        // the tag text, minus 4px. Example: surrounding height 40 and tag height 30 give
        // (40-30)/2-4=1.
        fontHeight = (paint.descent()-paint.ascent());
        paint.setTextSize(textSize);
        intFontHeight=((int) (paint.descent()-paint.ascent()));
        baselineOffset = ((fontHeight-intFontHeight)/2)-4;
        spaceWidth = (int) paint.measureText("    ");
        // Width is the tag text, plus the width of four spaces, plus padding on both sides. fm is
        // left untouched, so the line height comes from the surrounding text.
        width = (int) paint.measureText(text, start, end)  + spaceWidth +(horizontalPadding*2);
        return width;
    }
}
