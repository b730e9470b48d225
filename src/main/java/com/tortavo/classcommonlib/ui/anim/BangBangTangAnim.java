/*
 * Overlay that plays a frame animation with a sound, sliding its image in and later out and then
 * hiding itself. initData registers a sound under key 1 and initView hides the layout and takes
 * the AnimationDrawable from the image's background; startAnim shows the view and plays that
 * sound. showAnim schedules stopAnim, which schedules the final hide, all on one main-looper
 * handler, while isAnimPlay keeps cycles from overlapping.
 */
package com.tortavo.classcommonlib.ui.anim;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.audio.AudioSound;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

public class BangBangTangAnim extends BaseRelativeLayout {

    private AnimationDrawable animationDrawable;
    private ImageView imageView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by startAnim and cleared only after the out-animation finishes, so startAnim calls
     * during a running cycle are ignored.
     */
    private boolean isAnimPlay = false;

    public BangBangTangAnim(Context context) {
        super(context);
    }

    public BangBangTangAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BangBangTangAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_bangbangtang_anim;
    }

    @Override
    protected void initData() {
        AudioSound.getInstance().addSound(getContext(), 1, R.raw.bangbangtang);
    }


    @Override
    protected void initView() {
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);
        imageView = (ImageView) bindViewId(R.id.bangbangtang_iv);
        // The image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) imageView.getBackground();
    }

    public void startAnim() {
        if (isAnimPlay) return;
        isAnimPlay = true;
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        showAnim();
        AudioSound.getInstance().play(1);
    }

    public void stopAnim() {
        // Clearing every pending message cancels the automatic stop posted by showAnim, so an
        // early external call does not cause a second stop later.
        mainHandler.removeCallbacksAndMessages(null);
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bangbangtang_anim_out);
        outAnim.setDuration(2000);
        outAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        outAnim.setFillAfter(true);
        imageView.startAnimation(outAnim);
        // The 2000 ms delay matches the out-animation's duration, so frames stop and the view
        // hides as it finishes.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.stop();
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(BangBangTangAnim.this, View.GONE);
                isAnimPlay = false;
            }
        }, 2000);
    }

    private void showAnim() {
        animationDrawable.start();
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bangbangtang_anim_in);
        inAnim.setDuration(3000);
        inAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        inAnim.setFillAfter(true);
        imageView.startAnimation(inAnim);
        // The stop is posted 4000 ms after start, 1000 ms after the 3000 ms in-animation ends, so
        // a full cycle takes about 6 seconds.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnim();
            }
        }, 4000);
    }


}
