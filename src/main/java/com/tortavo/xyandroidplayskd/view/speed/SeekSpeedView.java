/*
 * Horizontal speed slider drawn by hand: 23 tick marks for speeds 0.8 to 3.0 in steps of 0.1, with
 * a white knob the user drags along them. init builds the paints and the tick list, and
 * onSizeChanged derives tick x positions and the knob radius from the view size. onDraw paints the
 * background, ticks and knob. Touch moves go to updateSeekBar, which moves the knob and notifies
 * OnSeekSpeedListener when the nearest tick changes. curSpeedInex links layout, dragging and
 * setSpeedVal, and it starts at index 2 (1.0).
 */
package com.tortavo.xyandroidplayskd.view.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SeekSpeedView extends View {
    private Paint mBackgroundPaint;
    private Paint scalePaint;
    private Paint mTextPaint;
    private int backgroundColor = Color.parseColor("#ffffff");
    private int roundBackgroundColor = Color.parseColor("#f2f2f2");
    private int normalScaleH =0;
    private int highlightScaleH =0;
    private int scaleW=0;
    private int scaleBoxW =0;
    private int scaleBoxH =0;
    private int scalePaddingLeft =0;
    private int highlightScaleColor = Color.parseColor("#FF8135");
    private int normalScaleColor = Color.parseColor("#C7C7C7");
    private int textColor = Color.parseColor("#999999");
    private int scalePadding =0;
    private RectF roundbgRect = new RectF();
    private CircleView circleView;
    private int circleR =0;
    private List<ScaleLine> scaleLineList;
    /**
     * Index into scaleLineList of the selected speed; 2 means 1.0, because values start at 0.8 and
     * step by 0.1.
     */
    private int curSpeedInex = 2;
    private OnSeekSpeedListener onSeekSpeedListener;

    /**
     * Builds 23 ticks (indices 0 to 22); indices 0, 2, 7, 17 and 22 are highlighted, which gives
     * labelled speeds 0.8, 1.0, 1.5, 2.5 and 3.0.
     */
    private void createScaleData(){
        scaleLineList = new ArrayList<>();
        int[] indexar = new int[]{0,2,7,17,22};
        List<Integer> indexList = new ArrayList<>();
        for (int i = 0; i <5; i++) {
            indexList.add(indexar[i]);
        }
        float speed = 0.8f;

        for (int i = 0; i <=22 ; i++) {
            ScaleLine scaleLine = new ScaleLine();
            if(indexList.contains(i)){
                scaleLine.setHighlight(true);
            }else{
                scaleLine.setHighlight(false);
            }
            scaleLine.setVal(speed);

            // 步进0.1并保留一位小数
            speed = speed+0.1f;
            // Rounding after each step stops float error from piling up, so each tick holds the
            // float nearest to k/10 and setSpeedVal can match it with ==; for example, 0.8f+0.1f
            // becomes exactly 0.9f.
            speed = Math.round(speed*10)/10.0f;
            scaleLineList.add(scaleLine);
        }

    }

    /**
     * Returns the tick's x as laid out by onSizeChanged; before the first layout every tick's left
     * is still 0.
     */
    private int getCircleLeftByIndex(int index){
        return scaleLineList.get(index).getLeft();

    }
    /**
     * Linear search for the tick closest to x. The strict comparison keeps the lower index on
     * ties, and an empty list would yield 0.
     */
    private int getNearestIndex(int left){
        int index =0;
        int min = 100000;
        for (int i = 0; i <scaleLineList.size() ; i++) {
            int distance = Math.abs(scaleLineList.get(i).getLeft()-left);
            if(min>distance){
                min = distance;
                index = i;
            }

        }

        return index;
    }

    private void init(){
        // mBackgroundPaint is shared by the full fill, the rounded strip and the knob, so each
        // drawing step sets its own colour before using it.
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(roundBackgroundColor);
        roundbgRect = new RectF(0,0,0,0);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setAntiAlias(true);
        // Tick width and side inset in pixels; onSizeChanged needs both, so init must run before
        // layout, which every constructor ensures.
        scaleW = DensityUtil.dp2px(getContext(),3);
         scalePaddingLeft = DensityUtil.dp2px(getContext(), 20);

        // 初始化画笔
         mTextPaint = new Paint();
        // 初始化画笔颜色
        mTextPaint.setColor(textColor);
        // 初始化文字大小
        mTextPaint.setTextSize(DensityUtil.dp2px(getContext(), 9));
        // 设置实物风格
        mTextPaint.setStyle(Paint.Style.FILL);

        circleView = new CircleView();
        createScaleData();

    }

    private void notifySpeedChange(){
        // No call is made while no listener is set.
        if(onSeekSpeedListener!=null){
            onSeekSpeedListener.onSpeed(scaleLineList.get(curSpeedInex).getVal());
        }
    }
    /**
     * Notifies only when the knob crosses into a different nearest tick, so a drag yields one
     * callback per tick change rather than one per move event.
     */
    private void updateSeekVal(){
        int index = getNearestIndex(circleView.getLeft());
        if(index !=curSpeedInex){
            curSpeedInex = index;
            KLog.d("updateSeekBar"+curSpeedInex+" "+scaleLineList.get(curSpeedInex).getVal());
            notifySpeedChange();
        }
    }

    private void drawBackground(Canvas canvas){
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();

        // Paint order matters: first the whole-view fill, then the rounded strip, then the ticks,
        // and last the knob on top.
        mBackgroundPaint.setColor(backgroundColor);
        canvas.drawRect(0,0,getWidth(),getHeight(),mBackgroundPaint);

        mBackgroundPaint.setColor(roundBackgroundColor);
        canvas.drawRoundRect(roundbgRect,height/2,height/2,mBackgroundPaint);

        for (int i = 0; i <scaleLineList.size() ; i++) {
            scaleLineList.get(i).draw(canvas);
        }

        circleView.draw(canvas);



    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // A view taller than it is wide is forced square at width x width; otherwise the default
        // measurement applies.
        if(height>width){
            setMeasuredDimension(width, width);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        KLog.d( "onSizeChanged"+w+" "+h);
        // Ticks and knob live in the top half (scaleBoxH = h/2), where the rounded strip is drawn;
        // the labels of highlighted ticks go below it.
        scaleBoxH = h/2;
        roundbgRect.left =0;
        roundbgRect.top =0;
        roundbgRect.bottom =h/2;
        roundbgRect.right =w;
        // Normal ticks are a third of that band's height and highlighted ones half of it;
        // ScaleLine.draw centres both vertically.
        normalScaleH = h/2/3;
        highlightScaleH = h/2/2;
        scaleBoxW=w-scalePaddingLeft*2;
        // Integer spacing: with w=500, a 40 px inset and 6 px ticks, scaleBoxW=420 and
        // scalePadding=420/23=18, so tick i sits at 18*i+43, from 43 up to 439.
        scalePadding = scaleBoxW/scaleLineList.size();
        for (int i = 0; i <scaleLineList.size() ; i++) {
            scaleLineList.get(i).setLeft(i*scalePadding+scalePaddingLeft+scaleW/2);
        }
        // Example: h=100 gives scaleBoxH=50; 50/2=25, times 0.9 is 22.5, truncated to 22.
        circleR = (int) (scaleBoxH /2*0.9);
        circleView.setR(circleR);
        // Placing the knob from curSpeedInex keeps a speed set before layout, and re-snaps the
        // knob to its tick after every resize.
        int circleLeft = getCircleLeftByIndex(curSpeedInex);
        circleView.setLeft(circleLeft);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamps x to the left inset and to the inset plus box width minus the knob radius; with
        // the numbers above that is 40 to 438.
        float left = event.getX();
        int minLeft = scalePaddingLeft;
        int maxLeft = scalePaddingLeft+scaleBoxW-circleR;
        if(left<=minLeft){
            left =minLeft;
        }else if(left >maxLeft){
            left = maxLeft;
        }

        KLog.d("seekBarAction:"+event.getAction());

        // Only moves change the value. DOWN and UP are consumed but ignored, and returning true is
        // what keeps the move events coming to this view.
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            updateSeekBar(left);
        }
        return true;
    }

    public void setOnSeekSpeedListener(OnSeekSpeedListener onSeekSpeedListener) {
        this.onSeekSpeedListener = onSeekSpeedListener;
    }

    /**
     * Exact float match against tick values; a value that matches no tick leaves curSpeedInex
     * unchanged. 1.25 lies between ticks and is mapped to index 5 (1.3). The knob snaps and the
     * view redraws, but the listener is not called.
     */
    public void setSpeedVal(float val){
        for (int i = 0; i <scaleLineList.size() ; i++) {
            if(scaleLineList.get(i).getVal() == val){
                curSpeedInex =i;
                break;
            }
        }

        if(val == 1.25){
            curSpeedInex =5;
        }
        int circleLeft = getCircleLeftByIndex(curSpeedInex);
        circleView.setLeft(circleLeft);
        invalidate();
    }

    /**
     * The knob follows the finger without snapping while curSpeedInex tracks the nearest tick;
     * callers of this public method get the same listener callbacks as a drag.
     */
    public void updateSeekBar(float left){
        circleView.setLeft((int)left);
        invalidate();
        updateSeekVal();
    }



    /**
     * Knob state: left is its centre x and r its radius, both set by the outer view.
     */
    private class CircleView{
        private int left;
        private int r;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void draw(Canvas canvas){
            canvas.save();
            // Translating by left-r and drawing at x=r puts the centre at x=left, vertically in
            // the middle of the tick band.
            canvas.translate(left-r,0);
            mBackgroundPaint.setColor(backgroundColor);
            canvas.drawCircle(r,scaleBoxH /2,r,mBackgroundPaint);
            canvas.restore();
        }

        public void setR(int val){
            this.r = val;
        }
    }

    /**
     * One tick: its speed value, the label text cached by setVal, its x position and whether it is
     * highlighted.
     */
    public class ScaleLine{
        private boolean isHighlight;
        private int left =  0;
        private float val;
        private String valStr;


        public boolean isHighlight() {
            return isHighlight;
        }

        public void setHighlight(boolean highlight) {
            isHighlight = highlight;
        }



        public float getVal() {
            return val;
        }

        public void setVal(float val) {
            this.val = val;
            // Formats with the default locale, so 1.0 becomes "1.0" in most locales; drawn labels
            // append X.
            valStr = String.format("%.1f",val) ;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }


        public  void draw(Canvas canvas){
            scalePaint.setColor(isHighlight?highlightScaleColor:normalScaleColor);
            int height = normalScaleH;
            if(isHighlight){
                height =highlightScaleH;
            }
            // The top edge (scaleBoxH-height)/2 centres the bar in the band; for example, a band
            // of 50 and a highlight height of 25 give y from 12 to 37.
            canvas.drawRect(left,(scaleBoxH -height)/2,left+scaleW,(scaleBoxH -height)/2+height,scalePaint);
            if(isHighlight) {
                // Only highlighted ticks get labels, shifted 9 dp left of the tick; the baseline
                // sits at h/2 plus half of (13 dp + h/2), in the lower half.
                canvas.drawText(valStr+"X", left-DensityUtil.dp2px(getContext(), 9), getHeight() / 2 + (DensityUtil.dp2px(getContext(), 13) + getHeight() / 2) / 2, mTextPaint);

            }
        }
    }

    public interface OnSeekSpeedListener{
        void onSpeed(float speedVal);
    }

    public SeekSpeedView(Context context) {
        super(context);
        init();
    }

    public SeekSpeedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekSpeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
