/*
 * Player whose ending gathers every path object in the center and then shows one large GIF there.
 * afterAnim slides all objects toward the root's center over moveTime ms. Once that time passes,
 * the root is cleared and the large object, created stopped in loadDataFinished, is centered and
 * started. Its completion listener calls finishAnim, so the run ends storeTime after the large GIF
 * completes, not after afterAnim.
 */
package com.tortavo.classcommonlib.gifanim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.gifanim.GifAnimObj;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.Iterator;
import java.util.List;

public class MiaoGifAnimPlayView extends GifAnimPlayView {
    /**
     * Large central GIF; null until loadDataFinished, which runs after the first updateViewSize.
     */
    private GifAnimObj bigAnimObj;
    /**
     * Milliseconds for the slide to the center; also the delay before the large GIF replaces the
     * path objects.
     */
    private int moveTime=1000;
    /**
     * Size in dp of the large GIF, which getBigAnimSize converts to pixels.
     */
    private int bigGifSize=80;
    public MiaoGifAnimPlayView(Context context) {
        super(context);
    }

    public MiaoGifAnimPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiaoGifAnimPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载完事后，创建中心的大动画
     */
    @Override
    protected void loadDataFinished() {
        super.loadDataFinished();
        //创建中心的大的动画
        bigAnimObj=GifAnimObj.create(getContext(), R.drawable.miao,getBigAnimSize(),getBigAnimSize());
        RelativeLayout.LayoutParams layoutParamsCenterAnim=(RelativeLayout.LayoutParams)bigAnimObj.getGifImageView().getLayoutParams();
        bigAnimObj.getGifImageView().setLayoutParams(layoutParamsCenterAnim);
        bigAnimObj.stop();
        bigAnimObj.setOnGifAnimListener(new GifAnimObj.OnGifAnimListener() {
            @Override
            public void onComplete() {
                finishAnim();
            }
        });
        updateBigAnimView();
    }
    /**
     * 显示中心pic
     */
    public void showCenterAnim(){
        animRootView.removeAllViews();
        animRootView.addView(bigAnimObj.getGifImageView());
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)animRootView.getLayoutParams();
        int currentW=layoutParams.width;
        int currentH=layoutParams.height;
        // Centers the large GIF in the root. With a 750x500 root and an 80 dp size of 160 px, its
        // top-left is (295, 170).
        int cX=currentW/2;
        int cY=currentH/2;
        //图片的位置
        bigAnimObj.setPosition(cX-getBigAnimSize()/2,cY-getBigAnimSize()/2);
        updateBigAnimView();
        bigAnimObj.play(1);
    }
    private int getBigAnimSize(){
        return DensityUtil.dp2px(getContext(),bigGifSize);
    }
    @Override
    public void updateViewSize() {
        super.updateViewSize();
        updateBigAnimView();
    }
    private void updateBigAnimView(){
        // loadAnim and the size observer call updateViewSize before loadDataFinished creates the
        // object.
        if(bigAnimObj==null){
            return;
        }
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)animRootView.getLayoutParams();
    }
    /**
     * 移动到中间
     */
    private void moveToCenter(){
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)animRootView.getLayoutParams();
        int currentW=layoutParams.width;
        int currentH=layoutParams.height;
        int cX=currentW/2;
        int cY=currentH/2;
        // Non-null here because beginAnim only schedules afterAnim when it has objects.
        Iterator<List<GifAnimObj>> listIterator =gifAnimObjsList.iterator();
        while (listIterator.hasNext()){
            List<GifAnimObj> item=listIterator.next();
            for(GifAnimObj gifAnimObj:item){
                animObjToCenter(gifAnimObj,cX-gifAnimObj.getW()/2,cY-gifAnimObj.getH()/2,moveTime);
            }
        }
    }

    /**
     * 使动画移动到中心
     */
    private void animObjToCenter(GifAnimObj gifAnimObj,int x,int y,int moveTime){
        //当前的位置信息
        int cX=gifAnimObj.getLeft();
        int cY=gifAnimObj.getTop();
        // The deltas are relative to the view's current left and top, so an object at (100, 50)
        // heading to (300, 200) shifts by (200, 150). setFillAfter keeps it drawn at the end
        // point, since a view animation does not move its layout position.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0,Animation.ABSOLUTE,x-cX,Animation.ABSOLUTE,0, Animation.ABSOLUTE,y-cY);
        animation.setDuration(moveTime);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        gifAnimObj.getGifImageView().startAnimation(animation);
    }

    @Override
    protected void afterAnim() {
        //移动到中心后播放中心动画
        moveToCenter();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after moveTime, so the slide has ended before the root is cleared.
                showCenterAnim();
            }
        },moveTime);
    }
}
