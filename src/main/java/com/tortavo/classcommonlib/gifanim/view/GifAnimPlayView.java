/*
 * Plays one scripted GIF animation. loadAnim reads a JSON config, fits an inner root view to the
 * config's aspect ratio, builds one GIF object per point of each path and reveals them one after
 * another. Control then passes through overridable hooks in a fixed order: loadDataFinished,
 * beforeAnim, beginAnim, afterAnim after the configured duration, and finishAnim, which waits the
 * store time, notifies the listener and releases everything. gifAnimJson and gifAnimObjsList are
 * shared state that is null before loading and after releaseData. Every size change re-fits the
 * root and repositions the objects.
 */
package com.tortavo.classcommonlib.gifanim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.chatmodule.ChatGifUtils;
import com.tortavo.classcommonlib.gifanim.GifAnimJson;
import com.tortavo.classcommonlib.gifanim.GifAnimObj;
import com.tortavo.classcommonlib.gifanim.ICallback;
import com.tortavo.classcommonlib.gifanim.Point;
import com.tortavo.classcommonlib.utils.ResUtils;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 展示一个动画
 */
public class GifAnimPlayView extends BaseLayout {
    /**
     * Inner container sized by updateViewSize; every GIF view is added here and positioned against
     * its layout-param width and height, not against this view's own size.
     */
    protected ViewGroup animRootView;
    private int animResId;//资源Id
    private GifAnimJson gifAnimJson;
    /**
     * One inner list per path in the config, in path order; null until createGifAmins runs and
     * again after releaseData.
     */
    protected List<List<GifAnimObj>> gifAnimObjsList;//所有的轨迹
    protected int storeTime=2000;//驻留时间
    /**
     *构造方法
     * @param context
     */
    public GifAnimPlayView(Context context) {
        super(context);
    }
    public GifAnimPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifAnimPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passed to onEndAnim, so a subclass can report another view as the one that ended.
     */
    protected GifAnimPlayView getMainView(){
        return this;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_gifanimsence;
    }
    @Override
    protected void initData() {
        // Re-fits the root on every size change; before loadAnim this does nothing because
        // updateViewSize returns while gifAnimJson is null.
        ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int width, int height) {
                updateViewSize();
            }
        });
    }

    public interface OnGifAnimPlayViewListener{
        void onEndAnim(GifAnimPlayView gifAnimPlayView);
    }
    protected OnGifAnimPlayViewListener onGifAnimPlayViewListener;
    public void setOnGifAnimPlayViewListener(OnGifAnimPlayViewListener onGifAnimPlayViewListener) {
        this.onGifAnimPlayViewListener = onGifAnimPlayViewListener;
    }

    /**
     * 加载动画数据
     * @param animKey
     */
    public void loadAnim(String animKey){
        // The GIF resource is looked up by the key wrapped in brackets, while the config comes
        // from the asset path gifanim/<key>.json. The steps below keep this order because objects
        // need the parsed config, and subclass hooks in loadDataFinished expect the objects to
        // exist.
        animResId= ChatGifUtils.getGifResId("["+animKey+"]");
        String configStr=ResUtils.readAssetsFile(getContext(),"gifanim/"+animKey+".json");
        gifAnimJson=GifAnimJson.parse(configStr,getContext());
        //缩放SceneView
        updateViewSize();
        //创建动画轨迹对象
        createGifAmins();
        //数据加载完成
        loadDataFinished();
        //开始动画
        startAnim();
    }
    protected int getStoreTime(){
        return storeTime;
    }
    protected void loadDataFinished(){

    }
    /**
     * 视图尺寸变化时，重新更新动画对象的位置
     */
    private void updateAnimObjPosition(){
        // On the first load, updateViewSize runs before createGifAmins, so the list is still null
        // here.
        if(gifAnimObjsList==null || gifAnimObjsList.size()==0){
            return;
        }
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)animRootView.getLayoutParams();
        int currentW=layoutParams.width;
        int currentH=layoutParams.height;
        Iterator<List<GifAnimObj>> listIterator =gifAnimObjsList.iterator();
        while (listIterator.hasNext()){
            List<GifAnimObj> item=listIterator.next();
            for(GifAnimObj gifAnimObj:item){
                gifAnimObj.updatePosition(currentW,currentH);
            }
        }
    }
    /**获取动画的宽高比*/
    private float getAnimScale(){
        // A config without a scale counts as 1:1. The result is width over height, so a scale of
        // (3, 2) gives 1.5.
        Point point=gifAnimJson.getScale();
        if(point==null){
            point=new Point(1.0f,1.0f);
        }
        return point.getX()/point.getY();
    }
    /**
     * 缩放动画显示
     */
    public void updateViewSize(){
        if(gifAnimJson==null){
            return;
        }
        int w=getWidth();
        int h=getHeight();
        int currentW=w;
        int currentH=h;
        float animScale=getAnimScale();
        // Fits the root inside this view at animScale. A 1000x500 view has viewScale 2.0 against
        // animScale 1.5, so the height stays 500 and the width becomes 750. A 600x800 view has
        // 0.75, so the width stays 600 and the height becomes 400. A zero height makes the float
        // division infinite or NaN, which gives a 0 by 0 root.
        float viewScale=w*1.0f/h*1.0f;
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)animRootView.getLayoutParams();
        if(viewScale>animScale){
            currentH=h;
            currentW=(int)(currentH*animScale);
            layoutParams.height =currentH;
            layoutParams.width=currentW;
        }else{
            currentW=w;
            currentH=(int)(currentW/animScale);
            layoutParams.width=currentW;
            layoutParams.height=currentH;
        }
        animRootView.setLayoutParams(layoutParams);
        //更新当前动画的显示位置
        updateAnimObjPosition();
    }
    /**创建动画轨迹对象*/
    private void createGifAmins(){
        // With no paths the list is left as it was (null on a fresh view), and beginAnim then
        // schedules nothing.
        List<List<Point>> paths=gifAnimJson.getPathsList();
        if(paths==null){
            return;
        }
        gifAnimObjsList =new ArrayList<>();
        for(int i=0;i<paths.size();i++){
            //每条轨迹
            int animNum=paths.get(i).size();
            // One object per point, all sized by the config's item size; each point's x and y are
            // then stored on the matching object through setScale.
            List<GifAnimObj> gifAnimObjs=GifAnimObj.createByNum(getContext(),animResId,(int)gifAnimJson.getItemSize().getX(),(int)gifAnimJson.getItemSize().getY(),animNum);
            for(int j=0;j<gifAnimObjs.size();j++){
                Point scalePoint=paths.get(i).get(j);
                gifAnimObjs.get(j).setScale(scalePoint.getX(),scalePoint.getY());
            }
            gifAnimObjsList.add(gifAnimObjs);
        }
    }

    /**
     * 开启动画
     */
    private void startAnim(){
        // beforeAnim may hold back the start. The default runs the callback at once, and an
        // override that never calls it never starts the animation.
        beforeAnim(new ICallback() {
            @Override
            public void callback(Object response) {
                beginAnim();
            }
        });
    }

    protected void beginAnim(){
        if(gifAnimObjsList==null || gifAnimObjsList.size()==0){
            return;
        }
        //总共有多少帧运动元素
        int maxPoints=gifAnimJson.getMaxPoints();
        //动画时长
        float duration=gifAnimJson.getDuration();
        // duration is in seconds. With duration 2 and maxPoints 10, each path's objects appear 200
        // ms apart and afterAnim runs at 2000 ms; all paths start together at 0 ms.
        int deltTime=(int)((duration*1.0/maxPoints*1000));
        //开始逐步显示每个元素
        for(int i=0;i<gifAnimObjsList.size();i++) {
            renderOnePaths(gifAnimObjsList.get(i),deltTime);
        }
        int durationInt=(int)(duration*1000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                afterAnim();
            }
        },durationInt);
    }
    protected void beforeAnim(ICallback callback){
        if(callback!=null){
            callback.callback(null);
        }
    }
    protected void afterAnim(){
        finishAnim();
    }
    protected void finishAnim(){
        // Waits storeTime, then notifies the listener before releaseData, so the listener gets the
        // view before its children are removed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(onGifAnimPlayViewListener!=null){
                    onGifAnimPlayViewListener.onEndAnim(GifAnimPlayView.this.getMainView());
                }
                releaseData();
            }
        },getStoreTime());
    }
    protected boolean isReversalImage(int resId){
        return false;
    }

    protected void renderOnePaths(List<GifAnimObj> gifAnimObjs,int deltTime){
        //一项轨迹的
        for(int i=0;i<gifAnimObjs.size();i++) {
            final GifAnimObj gifAnimObj=gifAnimObjs.get(i);
            // The i-th object of a path appears after i times deltTime, so the first shows
            // immediately.
            final int finalDeltTime=deltTime* i;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderAnimObj(gifAnimObj);
                }
            },finalDeltTime);
        }
    }
    /**
     * 释放数据
     */
    public void releaseData() {
        // Stops every object and empties the root. Afterwards updateViewSize returns early because
        // gifAnimJson is null.
        gifAnimJson=null;
        if(gifAnimObjsList!=null){
            Iterator<List<GifAnimObj>> listIterator =gifAnimObjsList.iterator();
            while (listIterator.hasNext()){
                List<GifAnimObj> item=listIterator.next();
                for(GifAnimObj gifAnimObj:item){
                    gifAnimObj.stop();
                }
            }
        }
        gifAnimObjsList=null;
        animRootView.removeAllViews();
    }
    protected void renderAnimObj(GifAnimObj gifAnimObj){
        // The view joins the root only when its delay fires, then takes its position from the
        // root's current layout size.
        animRootView.addView(gifAnimObj.getGifImageView());
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)animRootView.getLayoutParams();
        int currentW=layoutParams.width;
        int currentH=layoutParams.height;
        gifAnimObj.updatePosition(currentW,currentH);
    }

    @Override
    protected void initView() {
        // Binds the root that sizing, rendering and releaseData all use.
        animRootView= (ViewGroup) bindViewId(R.id.anim_rootview);
    }
}
