/*
 * Inflates view_animation into itself and slides its single child in or out when the visibility
 * changes. initAnimationData turns the direction into start and end fractions of the child's own
 * size, then builds one show and one hide TranslateAnimation. Showing makes the view visible at
 * once and animates the child in. Hiding animates the child out and applies GONE only when the
 * hide animation ends. Subclasses adjust direction and duration in setAnimationData and react in
 * animationEnd().
 */
package com.tortavo.classcommonlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;

public class AnimationView extends RelativeLayout {

    /**
     * These are plain instance fields, not constants; direction is compared against them.
     */
    public int TOP = 1, BOTTOM = 2, RIGHT = 3, LEFT = 4;
    private float fromXValueShow, fromYValueShow;
    private float toXValueShow, toYValueShow;
    private float fromXValueHide, fromYValueHide;
    private float toXValueHide, toYValueHide;
    /**
     * Read only when the animations are built, so a later change takes effect only after
     * initAnimationData runs again.
     */
    public int durationMillis = 400;
    public int direction = RIGHT;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;

    public AnimationView(Context context) {
        super(context);
        initView();
        initAnimationData();
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAnimationData();
    }

    public AnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initAnimationData();
    }

    /**
     * Called first in initAnimationData, from the constructor, so a subclass can set direction and
     * durationMillis before the animations are built. Because it runs during the superclass
     * constructor, the subclass's own field initializers have not run yet.
     */
    protected void setAnimationData() {

    }

    /**
     * Values are fractions of the child's own size. For RIGHT, show moves X from 1.0, one full
     * width to the right, to 0, and hide moves X from 0 to 1.0. Any other direction value leaves
     * the fields unchanged, which means all zeros the first time, so the animations do not move.
     */
    public void initAnimationData() {
        setAnimationData();
        if (direction == TOP) {
            fromXValueShow = 0.0f;
            toXValueShow = 0.0f;
            fromYValueShow = -1.0f;
            toYValueShow = 0.0f;
            fromXValueHide = 0.0f;
            toXValueHide = 0.0f;
            fromYValueHide = 0.0f;
            toYValueHide = -1.0f;
        } else if (direction == BOTTOM) {
            fromXValueShow = 0.0f;
            toXValueShow = 0.0f;
            fromYValueShow = 1.0f;
            toYValueShow = 0.0f;
            fromXValueHide = 0.0f;
            toXValueHide = 0.0f;
            fromYValueHide = 0.0f;
            toYValueHide = 1.0f;
        } else if (direction == RIGHT) {
            fromXValueShow = 1.0f;
            toXValueShow = 0.0f;
            fromYValueShow = 0.0f;
            toYValueShow = 0.0f;
            fromXValueHide = 0.0f;
            toXValueHide = 1.0f;
            fromYValueHide = 0.0f;
            toYValueHide = 0.0f;
        } else if (direction == LEFT) {
            fromXValueShow = -1.0f;
            toXValueShow = 0.0f;
            fromYValueShow = 0.0f;
            toYValueShow = 0.0f;
            fromXValueHide = 0.0f;
            toXValueHide = -1.0f;
            fromYValueHide = 0.0f;
            toYValueHide = 0.0f;
        }
        initAnimation();
    }

    /**
     * Both end listeners go to animationEnd(boolean), and only the hide path changes the
     * visibility there.
     */
    private void initAnimation() {

        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                fromXValueShow, Animation.RELATIVE_TO_SELF, toXValueShow,
                Animation.RELATIVE_TO_SELF, fromYValueShow,
                Animation.RELATIVE_TO_SELF, toYValueShow);
        mShowAction.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationEnd(true);
            }
        });
        mShowAction.setDuration(durationMillis);

        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                fromXValueHide, Animation.RELATIVE_TO_SELF, toXValueHide,
                Animation.RELATIVE_TO_SELF, fromYValueHide,
                Animation.RELATIVE_TO_SELF, toYValueHide);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationEnd(false);
            }
        });
        mHiddenAction.setDuration(durationMillis);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_animation, this);
        // A tap calls the overriding setVisibility(GONE), so the view slides out instead of
        // vanishing.
        AnimationView.this.setClickable(true);
        AnimationView.this.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnimationView.this.setVisibility(GONE);
            }
        });
    }

    /**
     * Empty hook that runs after either animation ends.
     */
    public void animationEnd() {

    }

    private void animationEnd(boolean isShow) {
        if (!isShow) {
            // super.setVisibility is called directly because the override would still see VISIBLE
            // and start the hide animation again.
            super.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        }
        animationEnd();
    }

    @Override
    public void setVisibility(int v) {
        // Repeating the current state returns early and does not restart an animation.
        if (v == getVisibility())
            return;

        // The view animates only when it has exactly one child; with any other child count the
        // visibility is set straight away.
        if (getChildCount() == 1) {
            if (v == View.VISIBLE) {
                getChildAt(0).clearAnimation();
                getChildAt(0).startAnimation(mShowAction);
                // The view must be visible at once, or the show animation would not be drawn.
                super.setVisibility(v);
                VdsAgent.onSetViewVisibility(this, v);
            } else if (v == View.GONE) {
                // 隐藏在动画结束后执行
                getChildAt(0).clearAnimation();
                // getVisibility stays VISIBLE until the hide animation ends, so another GONE call
                // in that time restarts the hide.
                getChildAt(0).startAnimation(mHiddenAction);
            } else {
                // INVISIBLE, or any other value, is applied immediately with no animation.
                super.setVisibility(v);
                VdsAgent.onSetViewVisibility(this, v);
            }
        } else {
            super.setVisibility(v);
            VdsAgent.onSetViewVisibility(this, v);
        }
    }

    /**
     * Skips both the override and the animations.
     */
    public void setVisibilityNoAnim(int visibility) {
        super.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
    }

    public void switchShowAndHiden() {
        if (getVisibility() == View.VISIBLE) {
            // While a hide is still running the view still reports VISIBLE, so a toggle at that
            // moment asks for GONE again.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

}
