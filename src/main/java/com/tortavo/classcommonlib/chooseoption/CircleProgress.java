/*
 * Custom view that draws a filled inner circle inside a ring. First it draws a full background
 * ring, then a coloured arc for the progress that starts at the top and sweeps clockwise. Sizes
 * default to a 70px inner radius and a 10px stroke, and setData replaces them using an outer
 * radius and a stroke width. Each onDraw centres the drawing on the view's current width and
 * height. setProgress and setCircleColor store the new value and call postInvalidate, which
 * schedules a redraw and may be called from any thread.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 选项图标
 */
public class CircleProgress extends View{

    private Paint mCirclePaint;  //内部圆圈
    private Paint mRingPaint;    //进度条
    private Paint mRingPaintBg;    //进度条底色
    private int mRingColor;     //进度条颜色
    private int mRingBgColor;
    private float mStrokeWidth; //进度圆环的宽度
    private float mRingRadius;  //进度圆环的半径
    private float mRadius;      //内部圆圈半径
    private int mCircleColor;   //内部圆圈的颜色
    private int mXCenter;       //圆心x坐标
    private int mYCenter;       //圆心y坐标
    private float mProgress;    //进度
    /**
     * Progress is a share of this total; for example, 50 gives a sweep of 50/100*360 = 180
     * degrees.
     */
    private int mTotalProgress = 100;  //总的进度

    public CircleProgress(Context context) {
        super(context);
        initData();
        initVariable();
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
        initVariable();
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initVariable();
    }

    private void initData() {
        mRadius = 70;  //内切圆的半径
        mStrokeWidth = 10 ;  //圆弧的宽度为10
        mCircleColor = Color.parseColor("#FFFFFF"); //圆心颜色
        mRingColor = Color.parseColor("#FF7F46");  //进度条颜色
        mRingBgColor= Color.parseColor("#FFFFFF");
        // With the defaults, the ring's centre line sits at 75px, so the 10px stroke spans 70 to
        // 80px and its inner edge meets the inner circle.
        mRingRadius = mRadius + mStrokeWidth/2;   //使圆弧内切于内切圆
    }

    /**
     * Must run after initData, because each Paint takes the colour and width held in the fields at
     * this moment; later changes to those fields need a matching Paint update, as setCircleColor
     * and setData do.
     */
    private void initVariable() {
        //设置内部圆圈画笔
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);  //内部填充

        //设置进度条底色画笔
        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);   //设置抗锯齿
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE); //设置空心
        mRingPaintBg.setStrokeWidth(mStrokeWidth); //设置圆弧宽度

        //设置彩色进度条颜色
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);   //设置抗锯齿
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE); //设置空心
        mRingPaint.setStrokeWidth(mStrokeWidth); //设置圆弧宽度
        //把线帽设置为圆角
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        //求最大内切圆的位置，这个圆心就是最大的大圆的圆心
        mXCenter = getWidth()/2;
        mYCenter = getHeight()/2;

        //绘制内部圆圈
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        // The bounds form a square with sides of 2*mRingRadius, centred on the view; the stroke is
        // drawn along the circle inscribed in it, half inside and half outside.
        RectF oval = new RectF();
        oval.left = (mXCenter - mRingRadius);  //左上角
        oval.top = (mYCenter - mRingRadius);  //左上角
        oval.right = mRingRadius*2 + (mXCenter - mRingRadius); //右下角
        //这里的 RingRadius*2，是用来计算圆弧的宽和高的，也就是用圆的半径计算出圆的外心正方形
        oval.bottom = mRingRadius*2 + (mYCenter - mRingRadius);

        canvas.drawArc(oval, 0, 360, false, mRingPaintBg);  //绘制圆弧效果底色
        // 参数说明：
        // 参数一是RectF对象，一个矩形边界，弧由位于这个矩形的内切椭圆得到
        // 参数二是起始角度
        // 参数三是扫过的角度，负数为逆时针扫过
        // 参数4为true的话，会形成扇形

        if(mProgress>0){
            // Zero or negative progress draws only the background ring. A start of -90 degrees is
            // the top of the circle, because the canvas puts 0 degrees at three o'clock and
            // positive sweeps run clockwise; for example, progress 25 sweeps 90 degrees to three
            // o'clock.
            RectF progressOval = new RectF();
            progressOval.left = (mXCenter - mRingRadius);  //左上角
            progressOval.top = (mYCenter - mRingRadius);  //左上角
            progressOval.right = mRingRadius*2 + (mXCenter - mRingRadius); //右下角
            //这里的 RingRadius*2，是用来计算圆弧的宽和高的，也就是用圆的半径计算出圆的外心正方形
            progressOval.bottom = mRingRadius*2 + (mYCenter - mRingRadius);
            //将角度(0-360)按进度比(progress/mTotalProgress)进行拉伸
            canvas.drawArc(progressOval, -90, mProgress/mTotalProgress *360, false, mRingPaint);

        }

    }

    /**
     * 设置进度
     * @param progress
     */
    public void setProgress(float progress){
        this.mProgress = progress;
        postInvalidate();
    }

    /**
     * 设置内部圆圈的颜色
     * @param color
     */
    public void setCircleColor(String color){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and in
        // that case the paint keeps its old colour.
        mCircleColor = Color.parseColor(color);
        mCirclePaint.setColor(mCircleColor);
        postInvalidate();
    }

    /**
     * Here out is the radius of the ring's outer edge: the inner circle gets out minus stroke, and
     * the ring's centre line gets out minus half the stroke; for example, out 35 with stroke 2
     * gives 33 and 34. No redraw is requested, so the new sizes appear at the next draw.
     */
    public void setData(float out, float strokeWidth) {
        mStrokeWidth = strokeWidth;
        mRadius = out - strokeWidth;
        mRingRadius = out-strokeWidth/2;
        mRingPaintBg.setStrokeWidth(strokeWidth);
        mRingPaint.setStrokeWidth(mStrokeWidth);
    }
}
