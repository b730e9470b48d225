/*
 * Replaces text with a small label: a rounded rectangle in the background color, with the text
 * drawn over it at 8sp. getSize sets the paint's text size and reports the text width plus 11dp.
 * draw fills the rectangle from the line's top to its bottom, inset 1px at each edge, then draws
 * the text 5dp in from the left.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {

    
    private int textColor;
    //文字缩小的高度
    private int extraHeight;
    private int width;
    private int backgroundColor;

    public RoundedBackgroundSpan(int backgroundColor,int textColor ,int extraHeight){
        this.backgroundColor=backgroundColor;
        this.textColor=textColor;
        // extraHeight is stored with 2dp added. draw uses it only for the parity of y minus it.
        this.extraHeight= extraHeight + ViewUtils.dp2px(2.0F);//设置字体底部间距

    }
    

    @Override
    public void draw(Canvas canvas, CharSequence text, 
                      int start,int end, float x,
                      int top, int y, int bottom, Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        //圆角背景大小
        RectF rectF = new RectF(x, top + 1, (int) paint.measureText(text, start, end) + ViewUtils.dp2px(10.0F)+ x, bottom - 1);
        float an=paint.descent();
        float bbb= paint.ascent();
        canvas.drawRoundRect(rectF, ViewUtils.dp2px(4.0F),ViewUtils.dp2px(4.0F),paint);
        paint.setColor(textColor);
        // The text is lifted 1dp plus the remainder of (y-extraHeight)/2. Example: y=40 and
        // extraHeight=7 give remainder 1, so the lift is 1dp plus 1px.
        float aa = ViewUtils.dp2px(1.0F) + (y - extraHeight) % 2;
        canvas.drawText(text, start, end, x + ViewUtils.dp2px(5.0F), y - aa, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, 
                       int start, int end, Paint.FontMetricsInt fm) {
        //圆角文字大小
        paint.setTextSize(ViewUtils.sp2px(8.0F));
        width = (int) (paint.measureText(text, start, end) + ViewUtils.dp2px(11.0F));
        return width;
    }


}
