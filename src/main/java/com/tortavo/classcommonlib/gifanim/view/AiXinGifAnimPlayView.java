/*
 * Variant of the path animation whose ending freezes every object on frame 25 and then finishes.
 * With the default store time of 2000 ms, afterAnim stops and seeks the objects at 1000 ms and
 * calls finishAnim at 2000 ms. finishAnim then waits another 2000 ms before notifying the listener
 * and releasing, so the end comes 4000 ms after afterAnim.
 */
package com.tortavo.classcommonlib.gifanim.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tortavo.classcommonlib.gifanim.GifAnimObj;

import java.util.Iterator;
import java.util.List;

public class AiXinGifAnimPlayView extends GifAnimPlayView {
    public AiXinGifAnimPlayView(Context context) {
        super(context);
    }

    public AiXinGifAnimPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiXinGifAnimPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void afterAnim() {
        //停止并定格到第25帧
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is non-null here because beginAnim only schedules afterAnim once it has
                // objects.
                Iterator<List<GifAnimObj>> listIterator =gifAnimObjsList.iterator();
                while (listIterator.hasNext()){
                    List<GifAnimObj> item=listIterator.next();
                    for(GifAnimObj gifAnimObj:item){
                        gifAnimObj.stop();
                        gifAnimObj.seekFrame(25);
                    }
                }
            }
        },getStoreTime()/2);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAnim();
            }
        },getStoreTime());
    }
}
