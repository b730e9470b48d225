/*
 * Wraps a GifImageView and its GifDrawable from android-gif-drawable as one movable, playable gif
 * sprite. The size is given in dp and kept in pixels. The position is set through RelativeLayout
 * margins, so the view has to sit in a RelativeLayout. Playback either runs without a completion
 * callback or with a loop count whose last loop calls OnGifAnimListener.onComplete.
 */
package com.tortavo.classcommonlib.gifanim;

import android.content.Context;
import android.widget.RelativeLayout;

import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * gif动画类
 */

public class GifAnimObj {

    private GifImageView gifImageView;
    private GifDrawable gifDrawable;
    private float scaleX = 1;
    private float scaleY = 1;
    private int w = 0;
    private int h = 0;

    /**
     * w and h arrive in dp and are stored converted to pixels, matching the layout params.
     * gifDrawable comes from the view's drawable and may be null, which every playback method
     * checks.
     */
    public GifAnimObj(Context context, int resouceId, int w, int h) {
        gifImageView = new GifImageView(context);

        this.w = DensityUtil.dp2px(context, w);
        this.h = DensityUtil.dp2px(context, h);

        gifImageView.setLayoutParams(new RelativeLayout.LayoutParams(this.w, this.h));
        gifImageView.setImageResource(resouceId);

        gifDrawable = (GifDrawable) (gifImageView).getDrawable();
    }

    public static GifAnimObj create(Context context, int resouceId, int w, int h) {
        return new GifAnimObj(context, resouceId, w, h);
    }

    /**
     * Builds num independent sprites, each with its own view and drawable; a num of 0 or less
     * gives an empty list.
     */
    public static List<GifAnimObj> createByNum(Context context, int resouceId, int w, int h, int num) {
        List<GifAnimObj> list = new ArrayList<>();

        for (int i = 0; i < num; i++) {
            list.add(create(context, resouceId, w, h));
        }
        return list;
    }

    /**
     * Loop count of the current play; 0 means no completion callback is due.
     */
    private int _loopNum = 0;
    /**
     * For play(3), a completion reporting loopNumber 2 meets 2 >= 3 - 1 and calls onComplete, as
     * does any later one.
     */
    private AnimationListener _animationListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            if (_loopNum == 0) {
                return;
            }
            if (loopNumber >= _loopNum - 1) {
                if (null != onGifAnimListener) {
                    onGifAnimListener.onComplete();
                }
            }
        }
    };

    public void seekFrame(int idx) {
        if (null == gifDrawable) {
            return;
        }
        gifDrawable.seekToFrame(idx);
    }

    /**
     * Plays without a completion callback by detaching the listener; the loop count set by an
     * earlier play(int) stays on the drawable.
     */
    public void play() {
        _loopNum = 0;
        if (null == gifDrawable) {
            return;
        }
        gifDrawable.removeAnimationListener(_animationListener);
        if (null != gifDrawable) {
            gifDrawable.start();
        }
    }

    public void play(int loopNum) {
        _loopNum = loopNum;
        if (null == gifDrawable) {
            return;
        }
        gifDrawable.setLoopCount(loopNum);
        // Removing before adding keeps the listener registered only once across repeated calls.
        gifDrawable.removeAnimationListener(_animationListener);
        gifDrawable.addAnimationListener(_animationListener);
        if (null != gifDrawable) {
            gifDrawable.start();
        }
    }

    /**
     * Resetting _loopNum makes the listener ignore any completion that still arrives.
     */
    public void stop() {
        _loopNum = 0;
        if (null == gifDrawable) {
            return;
        }
        gifDrawable.stop();
    }

    public GifImageView getGifImageView() {
        return gifImageView;
    }

    /**
     * Returns the left margin in pixels, as set by setPosition or updatePosition.
     */
    public int getLeft() {
        return ((RelativeLayout.LayoutParams) gifImageView.getLayoutParams()).leftMargin;
    }

    public int getTop() {
        return ((RelativeLayout.LayoutParams) gifImageView.getLayoutParams()).topMargin;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    /**
     * The stored scale is used only by updatePosition; setPosition places the view unscaled.
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void reversalAnim() {
        if (gifImageView != null) {
            gifImageView.setScaleX(-1);
            gifImageView.setScaleX(-1);
        }
    }

    public void setPosition(int x, int y) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gifImageView.getLayoutParams();
        lp.leftMargin = x;
        lp.topMargin = y;
        gifImageView.setLayoutParams(lp);
    }

    /**
     * Scales the given point and truncates the result: with scale 0.5 and 2, (101, 30) becomes
     * (50, 60).
     */
    public void updatePosition(int x, int y) {
        if (gifImageView == null) {
            return;
        }

        x = (int) ((float) x * scaleX);
        y = (int) ((float) y * scaleY);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gifImageView.getLayoutParams();
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        gifImageView.setLayoutParams(layoutParams);
    }

    private OnGifAnimListener onGifAnimListener;

    public void setOnGifAnimListener(OnGifAnimListener onGifAnimListener) {
        this.onGifAnimListener = onGifAnimListener;
    }

    public interface OnGifAnimListener {
        void onComplete();
    }
}
