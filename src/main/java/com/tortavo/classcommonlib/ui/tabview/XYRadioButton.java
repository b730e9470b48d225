/*
 * Radio button that can draw a small red dot just above and to the right of its centered text.
 * After the first layout with a nonzero size, it measures the text with its own paint and fixes
 * the dot's center once. isShowRed turns the dot on or off and redraws the button.
 */
package com.tortavo.classcommonlib.ui.tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.tortavo.classcommonlib.utils.DensityUtil;

public class XYRadioButton extends AppCompatRadioButton{

    private Paint circlePaint,paint;
    private int circelX,circelY;
    private boolean isShow = false;
    private int buttonWidth,buttonHeight;
    private Rect tempRect = new Rect();
    /**
     * The dot radius is 2dp. It is set after init, which works because the position is only
     * computed during layout.
     */
    private int  radius;

    public XYRadioButton(Context context,int textSizeSp) {
        super(context);
        init(textSizeSp);
        radius = DensityUtil.dp2px(context,2);
    }

    public void isShowRed(boolean isShow){
        this.isShow = isShow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShow){
            canvas.drawCircle(circelX, circelY, radius, circlePaint);
        }
    }


    /**
     * 绘制红色圆点
     */
    private void addRedCircel() {
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), tempRect);
        // For a 300x120 button with 60x40 text bounds and a radius of 6, the center is x =
        // 150+30+6 = 186 and y = 60-20-6 = 34.
        circelX = buttonWidth/2+tempRect.width()/2+radius;
        circelY = buttonHeight/2-tempRect.height()/2-radius;
    }

    private void init(int textSizeSp){
        paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(getContext(), textSizeSp));
        circlePaint = new Paint();
        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.FILL);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The measurement runs only once, so later changes to the text or size do not move
                // the dot.
                if ((buttonWidth*buttonHeight) == 0) {
                    if (getWidth() * getHeight() != 0) {
                        buttonWidth = XYRadioButton.this.getWidth();
                        buttonHeight = XYRadioButton.this.getHeight();
                        addRedCircel();
                    }
                }
            }
        });
    }


}
