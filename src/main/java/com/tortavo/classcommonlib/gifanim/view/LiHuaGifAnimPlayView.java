/*
 * Player that changes only the background: once the data is loaded, the whole view darkens behind
 * the animation.
 */
package com.tortavo.classcommonlib.gifanim.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class LiHuaGifAnimPlayView extends GifAnimPlayView {
    public LiHuaGifAnimPlayView(Context context) {
        super(context);
    }

    public LiHuaGifAnimPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiHuaGifAnimPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void loadDataFinished() {
        super.loadDataFinished();
        // ARGB color with alpha cc (204 of 255, about 80% opaque) over black.
        setBackgroundColor(Color.parseColor("#cc000000"));
    }
}
