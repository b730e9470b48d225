/*
 * Draws outlined text by layering a second TextView behind this one. The inner view is built with
 * the same attributes and styled to paint 1px strokes in the stroke color. It is kept in step on
 * each pass: onMeasure copies the text and measures it with the same specs, and onLayout gives it
 * the same bounds. onDraw draws it first, so this view's normal filled text lands on top.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.R;

@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {
	private Context context;
	
    private TextView strokeView = null;
    protected int strokeModeNone = 0;
    protected int strokeModeOutline = 1;
    protected int strokeModeShadow = 2;

    protected void setViewState(int viewState) {
    }

    public void applyStrokeStyle() {
        // Changes the inner view's paint, not this view's, so only the outline layer is stroked.
        // Gravity is copied from this view at the moment of the call.
        TextPaint tp = strokeView.getPaint();
        tp.setStrokeWidth(1);
        tp.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(context.getResources().getColor(R.color.stroke));
        strokeView.setGravity(getGravity());
    }

    public StrokeTextView(Context context) {
        super(context);
        this.context = context;
        strokeView = new TextView(context);
        applyStrokeStyle();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing the same attrs gives the inner view the same text size, font and initial text,
        // so the strokes line up with the fill.
        strokeView = new TextView(context, attrs);
        applyStrokeStyle();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        strokeView = new TextView(context, attrs, defStyle);
        applyStrokeStyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The inner view gets the same bounds this view received. It is not added to any parent
        // here, so it is drawn only through onDraw.
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence s1 = strokeView.getText();
        CharSequence s2 = this.getText();
        // The text is copied only when it differs, and a redraw is requested so the outline
        // catches up with text set since the last pass.
        if (s1 == null || !s1.equals(s2)) {
            this.strokeView.setText( this.getText());
            this.postInvalidate();
        }
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLayoutParams(android.view.ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The same params object is shared with the inner view.
        strokeView.setLayoutParams(params);
    }
}
