/*
 * Hosts one gif animation at a time. loadAnim asks GifAnimPlayViewFactory for a play view built
 * from the JSON, adds it, sets the background and starts it. The play view's end callback removes
 * it again. The background is white only while a non-LiHua animation is showing and isShowBgWhite
 * is set; otherwise it is transparent.
 */
package com.tortavo.classcommonlib.gifanim;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.gifanim.view.GifAnimPlayView;
import com.tortavo.classcommonlib.gifanim.view.GifAnimPlayViewFactory;
import com.tortavo.classcommonlib.gifanim.view.LiHuaGifAnimPlayView;

/**
 * 主view
 */

public class GifAnimMainView extends BaseLayout {

    private GifAnimPlayView gifAnimPlayView;
    private boolean isShowBgWhite = false;

    public GifAnimMainView(Context context) {
        super(context);

    }

    public GifAnimMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifAnimMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.layout_gifanim_mainview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }


    /**
     * A LiHua view always gets a transparent background. Any other view gets white when
     * isShowBgWhite is true, else transparent ("#00ffffff" has zero alpha).
     */
    private void updateBgColor() {

        if (!isLiHuGifAnimView()) {
            setBackgroundColor(Color.parseColor(getBgColor()));
        } else {
            setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }

    private String getBgColor() {
        if (isShowBgWhite) {
            return "#ffffff";
        }
        return "#00ffffff";
    }

    /**
     * With no animation showing, the flag is only stored and takes effect at the next loadAnim.
     */
    public void setShowBgWhite(boolean showBgWhite) {
        isShowBgWhite = showBgWhite;

        if (gifAnimPlayView != null) {
            updateBgColor();
        }
    }

    
    private boolean isLiHuGifAnimView() {
        if (gifAnimPlayView == null) {
            return false;
        }

        return gifAnimPlayView instanceof LiHuaGifAnimPlayView;
    }

    /**
     * Ignored while an animation is still showing. The end listener is attached before playback
     * starts, so the end cannot be missed.
     */
    public void loadAnim(String json) {
        if (gifAnimPlayView != null) {
            return;
        }

        gifAnimPlayView = GifAnimPlayViewFactory.create(getContext(), json);

        addView(gifAnimPlayView);

        updateBgColor();

        gifAnimPlayView.setOnGifAnimPlayViewListener(new GifAnimPlayView.OnGifAnimPlayViewListener() {
            @Override
            public void onEndAnim(GifAnimPlayView gifAnimPlayView) {
                removeView(gifAnimPlayView);
                GifAnimMainView.this.setBackgroundColor(Color.parseColor("#00ffffff"));
                // Clearing the field lets the next loadAnim proceed. The callback's parameter
                // shadows the field, hence the qualified access.
                GifAnimMainView.this.gifAnimPlayView = null;
            }
        });

        gifAnimPlayView.loadAnim(json);
    }

}
