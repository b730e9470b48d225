/*
 * Player that ends with two large, mirrored copies of the same GIF near the bottom center of the
 * root. loadDataFinished creates both copies stopped and mirrors the left one and every object of
 * the first path through reversalAnim. When the path animation ends, afterAnim replaces the path
 * objects with the pair, positions them and starts both. Only the left copy's completion calls
 * finishAnim, so the end is reported once.
 */
package com.tortavo.classcommonlib.gifanim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.gifanim.GifAnimObj;
import com.tortavo.classcommonlib.utils.DensityUtil;

public class QingzhuGifAnimPlayView extends GifAnimPlayView {
    private GifAnimObj gifAnimLeftObj;
    private GifAnimObj gifAnimRightObj;
    /**
     * Size in dp; getAnimSize turns it into pixels for positioning.
     */
    private int bigGifSize=200;

    public QingzhuGifAnimPlayView(Context context) {
        super(context);
    }
    public QingzhuGifAnimPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public QingzhuGifAnimPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getAnimSize(){
        return DensityUtil.dp2px(getContext(),bigGifSize);
    }
    /**
     * 移除大GIF
     */
    private void removeBigGif(){
        if(gifAnimLeftObj.getGifImageView().getParent()!=null){
            removeView(gifAnimLeftObj.getGifImageView());
        }
        if(gifAnimRightObj.getGifImageView().getParent()!=null){
            removeView(gifAnimRightObj.getGifImageView());
        }
    }
    /**
     * 更新大GIF的位置
     */
    private void updateBigGifView(){
        // Null before loadDataFinished, because loadAnim calls updateViewSize first.
        if(gifAnimLeftObj==null || gifAnimRightObj==null){
            return;
        }
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)animRootView.getLayoutParams();
        int w=layoutParams.width;
        int h=layoutParams.height;
        //图片的位置
        int centerW=(w-getAnimSize())/2;
        int leftW=centerW-DensityUtil.dp2px(getContext(),20);
        int rightW=centerW+DensityUtil.dp2px(getContext(),20);
        int topH=h-getAnimSize()+DensityUtil.dp2px(getContext(),20);
        gifAnimRightObj.setPosition(rightW,topH);
        gifAnimLeftObj.setPosition(leftW,topH);
    }

    @Override
    protected void afterAnim() {
        //清空
        animRootView.removeAllViews();
        animRootView.addView(gifAnimLeftObj.getGifImageView());
        animRootView.addView(gifAnimRightObj.getGifImageView());
        updateBigGifView();
        //开始播放动画
        gifAnimLeftObj.play(2);
        gifAnimRightObj.play(2);
    }

    @Override
    protected void loadDataFinished() {
        super.loadDataFinished();
        gifAnimLeftObj=GifAnimObj.create(getContext(), R.drawable.qingzhu,bigGifSize,bigGifSize);
        gifAnimLeftObj.reversalAnim();
        gifAnimRightObj=GifAnimObj.create(getContext(), R.drawable.qingzhu,bigGifSize,bigGifSize);
        gifAnimRightObj.stop();
        gifAnimLeftObj.stop();
        // Only the first path is mirrored; the other paths keep their original orientation.
        if(gifAnimObjsList!=null && gifAnimObjsList.size()>0){
            for(GifAnimObj gifAnimObj:gifAnimObjsList.get(0)){
                gifAnimObj.reversalAnim();
            }
        }
        gifAnimLeftObj.setOnGifAnimListener(new GifAnimObj.OnGifAnimListener() {
            @Override
            public void onComplete() {
                //只需要监听一个就可以了
                finishAnim();
            }
        });
    }

    @Override
    public void updateViewSize() {
        super.updateViewSize();
        //更新大的GIF的位置
        updateBigGifView();
    }
}
