/*
 * Vertical form of the speed slider: the same 23 ticks from 0.8 to 3.0 run bottom to top in the
 * right half of the view, with labels in the left half and a white knob dragged up and down.
 * onSizeChanged computes tick y positions and the knob radius, and onDraw paints the translucent
 * strip, ticks and knob. Vertical touch moves go through updateSeekBar, which notifies
 * OnSeekSpeedListener when the nearest tick changes. curSpeedInex starts at index 2 (speed 1.0)
 * and ties layout, dragging and setSpeedVal together.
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

public class SeekSpeedView2 extends View {
    private Paint mBackgroundPaint;
    private Paint scalePaint;
    private Paint mTextPaint;
    /**
     * Fully transparent, so the whole-view fill in onDraw leaves the parent visible; the knob uses
     * whitebackgroundColor instead.
     */
    private int backgroundColor = Color.parseColor("#00000000");
    private int whitebackgroundColor = Color.parseColor("#ffffff");
    private int roundBackgroundColor = Color.parseColor("#50f2f2f2");
    private int normalScaleW =0;
    private int highlightScaleW =0;
    private int scaleH =0;
    private int scaleBoxW =0;
    private int scaleBoxH =0;
    private int scalePaddingTop =0;
    private int highlightScaleColor = Color.parseColor("#FF8135");
    private int normalScaleColor = Color.parseColor("#C7C7C7");
    private int textColor = Color.parseColor("#999999");
    private int scalePadding =0;
    private RectF roundbgRect = new RectF();
    private CircleView circleView;
    private int circleR =0;
    private List<ScaleLine> scaleLineList;
    /**
     * Index into scaleLineList of the selected speed; 2 means 1.0.
     */
    private int curSpeedInex = 2;
    private OnSeekSpeedListener onSeekSpeedListener;

    /**
     * Same 23 ticks as the horizontal view; indices 0, 2, 7, 17 and 22 (0.8, 1.0, 1.5, 2.5, 3.0)
     * are highlighted and labelled.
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
            // Rounding each step keeps values at the float nearest to k/10, which the == test in
            // setSpeedVal depends on.
            speed = Math.round(speed*10)/10.0f;
            scaleLineList.add(scaleLine);
        }

    }

    /**
     * Returns the tick's y as laid out by onSizeChanged; every tick is at 0 before the first
     * layout.
     */
    private int getCircleLeftByIndex(int index){
        return scaleLineList.get(index).getTop();

    }
    /**
     * Tick nearest to y by linear search; on ties the lower index wins, and an empty list gives 0.
     */
    private int getNearestIndex(int top){
        int index =0;
        int min = 100000;
        for (int i = 0; i <scaleLineList.size() ; i++) {
            int distance = Math.abs(scaleLineList.get(i).getTop()-top);
            if(min>distance){
                min = distance;
                index = i;
            }

        }

        return index;
    }

    private void init(){
        // One paint serves the transparent fill, the strip and the knob, so each step sets its
        // colour before drawing.
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(roundBackgroundColor);
        roundbgRect = new RectF(0,0,0,0);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setAntiAlias(true);
        // Tick thickness and the top and bottom inset in pixels; onSizeChanged uses both.
        scaleH = DensityUtil.dp2px(getContext(),3);
         scalePaddingTop = DensityUtil.dp2px(getContext(), 20);

        // 初始化画笔
         mTextPaint = new Paint();
        // 初始化画笔颜色
        mTextPaint.setColor(textColor);
        // 初始化文字大小
        mTextPaint.setTextSize(DensityUtil.dp2px(getContext(), 13));
        // 设置实物风格
        mTextPaint.setStyle(Paint.Style.FILL);

        circleView = new CircleView();
        createScaleData();

    }

    private void notifySpeedChange(){
        if(onSeekSpeedListener!=null){
            onSeekSpeedListener.onSpeed(scaleLineList.get(curSpeedInex).getVal());
        }
    }
    private void updateSeekVal(){
        // Calls the listener only when the nearest tick changes, not on every move.
        int index = getNearestIndex(circleView.getTop());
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

        // Draw order: transparent fill, rounded strip, ticks, then the knob last so it stays on
        // top.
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
        // A view wider than it is tall is measured as a width x width square; otherwise the
        // default measurement applies.
        if(height<width){
            setMeasuredDimension(width, width);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        KLog.d( "onSizeChanged"+w+" "+h);

        // Ticks span the height minus 20 dp at top and bottom, inside the right half (scaleBoxW =
        // w/2), where the rounded strip is also drawn.
        scaleBoxH = h-scalePaddingTop*2;
        scaleBoxW=w/2;
        roundbgRect.left =w/2;
        roundbgRect.top =0;
        roundbgRect.bottom =h;
        roundbgRect.right =w;
        normalScaleW = w/2/3;
        highlightScaleW = w/2/2;
        // Example with h=500, a 40 px inset and 6 px ticks: scaleBoxH=420 and
        // scalePadding=420/23=18, and index i gets (22-i)*18+43, so index 0 (0.8) is lowest at 439
        // and index 22 (3.0) highest at 43.
        scalePadding = scaleBoxH/scaleLineList.size();
        int length = scaleLineList.size();
        for (int i = 0; i <length ; i++) {
            scaleLineList.get(i).setTop((length-1-i)*scalePadding+scalePaddingTop+scaleH/2);
        }
        // Example: w=200 gives scaleBoxW=100; 100/2=50, times 0.8 is 40.
        circleR = (int) (scaleBoxW /2*0.8);
        circleView.setR(circleR);
        // Placing the knob from curSpeedInex keeps a speed set before layout and re-snaps the knob
        // after a resize.
        int circleLeft = getCircleLeftByIndex(curSpeedInex);
        circleView.setTop(circleLeft);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamps y to the tick band from the top inset to inset plus scaleBoxH, which is 40 to 460
        // in the example above.
        float top = event.getY();
        int minTop = scalePaddingTop;
        int maxTop = scalePaddingTop+ scaleBoxH;
        if(top<=minTop){
            top =minTop;
        }else if(top >maxTop){
            top = maxTop;
        }

        KLog.d("seekBarAction:"+event.getAction());

        // Only moves update the value; other actions are consumed so that the move events keep
        // arriving.
        if(event.getAction() == MotionEvent.ACTION_MOVE){
            updateSeekBar(top);
        }
        return true;
    }

    public void setOnSeekSpeedListener(OnSeekSpeedListener onSeekSpeedListener) {
        this.onSeekSpeedListener = onSeekSpeedListener;
    }

    /**
     * Exact match against tick values; no match leaves the index unchanged, and 1.25 is mapped to
     * index 5 (1.3). The knob snaps and the view redraws without notifying the listener.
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
        circleView.setTop(circleLeft);
        invalidate();
    }

    /**
     * The knob follows the finger without snapping, while curSpeedInex takes the nearest tick and
     * may trigger the listener.
     */
    public void updateSeekBar(float top){
        circleView.setTop((int)top);
        invalidate();
        updateSeekVal();
    }



    private class CircleView{
        private int top;
        private int r;

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void draw(Canvas canvas){
            canvas.save();
            // Translating to (w/2, top-r) and drawing at (w/4, r) puts the knob centre at (3w/4,
            // top), the middle of the right half.
            canvas.translate(getWidth()/2,top-r);
            mBackgroundPaint.setColor(whitebackgroundColor);
            canvas.drawCircle(getWidth()/4,r,r,mBackgroundPaint);
            canvas.restore();
        }

        public void setR(int val){
            this.r = val;
        }
    }

    /**
     * One tick: its speed value, the cached label text, its y position and its highlight flag.
     */
    public class ScaleLine{
        private boolean isHighlight;
        private int top =  0;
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
            valStr = String.format("%.1f",val) ;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int left) {
            this.top = left;
        }


        public  void draw(Canvas canvas){
            scalePaint.setColor(isHighlight?highlightScaleColor:normalScaleColor);
            int width = normalScaleW;
            if(isHighlight){
                width =highlightScaleW;
            }
            // Bars are centred in the right half, with x starting at (w/2-width)/2+w/2; with w=200
            // a highlighted bar (width 50) runs from 125 to 175.
            canvas.drawRect((scaleBoxW -width)/2+getWidth()/2,top,(scaleBoxW -width)/2+getWidth()/2+width,top+scaleH,scalePaint);
            if(isHighlight) {
                // Labels start at x=0 in the left half, with the baseline half the text size below
                // the tick's top.
                canvas.drawText(valStr + "X", 0, top + DensityUtil.dp2px(getContext(), 13) / 2, mTextPaint);

            }
        }
    }

    public interface OnSeekSpeedListener{
        void onSpeed(float speedVal);
    }

    public SeekSpeedView2(Context context) {
        super(context);
        init();
    }

    public SeekSpeedView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekSpeedView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
