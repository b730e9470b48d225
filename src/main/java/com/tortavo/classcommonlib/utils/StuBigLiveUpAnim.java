/*
 * One shared instance plays a rise-and-fade animation on whatever view it is given, over 1.5
 * seconds.
 */
package com.tortavo.classcommonlib.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * The "study points up" cheer of the live class: the view rises and fades out.
 */
public class StuBigLiveUpAnim {
    private static final StuBigLiveUpAnim INSTANCE = new StuBigLiveUpAnim();

    public static StuBigLiveUpAnim getInstance() {
        return INSTANCE;
    }

    public void startAnimation(View view, Context context) {
        // The view is made visible first. The animation ends at alpha 0 and 40 dp up, and leaves
        // the view there without hiding or resetting it.
        view.setVisibility(View.VISIBLE);
        // Negative so the view moves up: 40 dp at density 3 is -120 px.
        float rise = -DensityUtil.dp2px(context, 40);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, rise),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        set.setDuration(1500);
        set.start();
    }
}
