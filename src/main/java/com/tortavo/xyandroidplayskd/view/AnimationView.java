/*
 * Slides a RelativeLayout in from one edge when it is made VISIBLE and back out to the same edge
 * when it is made GONE. The constructor reads duration and direction from XML. It then makes the
 * view swallow taps and hide itself on tap. Last, it turns the direction into start and end
 * offsets and builds one show and one hide TranslateAnimation from them. setVisibility starts the
 * matching animation. When either animation ends, the overridable animationEnd() hook runs, after
 * a second GONE for hides.
 */
package com.tortavo.xyandroidplayskd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.xyandroidplayskd.R;

/**
 * 自定义view 模拟从上，左，下，右滑出的动画窗体(已解决点击击穿问题)
 * 直接继承RelativeLayout重写初始化方法即可
 */
public class AnimationView extends RelativeLayout {
    /**
     * Offsets are in units of the view's own width (X) or height (Y), since both animations use
     * RELATIVE_TO_SELF; 1.0 is one full size away from the laid-out position.
     */
    private float fromXValueShow;
    private float toXValueShow;
    private float fromYValueShow;
    private float toYValueShow;
    private float fromXValueHide;
    private float toXValueHide;
    private float fromYValueHide;
    private float toYValueHide;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;

    /**
     * direction is compared against these; any other value leaves every offset at 0, so both
     * animations run for their full duration without moving.
     */
    public int TOP = 1;
    public int BOTTOM = 2;
    public int RIGHT = 3;
    public int LEFT = 4;
    /**
     * Overwritten by initAttrs before the animations are built, with 200 when the attribute is
     * absent.
     */
    public int durationMillis = 200;
    /**
     * initAttrs replaces this with the attribute value, which falls back to 2 (BOTTOM) when
     * absent, so the 3 here only lasts until then.
     */
    public int direction = 3;//默认从右侧出现

    /**
     * Read on each tap; when false the view still consumes taps but stays shown.
     */
    private boolean isClickClose = true;//点击后是否关闭

    public AnimationView(Context context) {
        this(context, null);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the attributes must be read before initAnimationData turns direction and
     * durationMillis into animations.
     */
    public AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
        initAnimationData();
    }

    /**
     * 设置动画参数,在需要的类重写
     */
    protected void setAnimationData() {
    }

    /**
     * 动画结束
     */
    private void animationEnd(boolean show) {
        // Only after hiding: the superclass call sets GONE without re-entering the overridden
        // setVisibility, so no new animation is started.
        if (!show) {
            super.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        }
        animationEnd();
    }

    /**
     * 动画结束，在需要的类重写
     */
    public void animationEnd() {
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXValueShow, Animation.RELATIVE_TO_SELF,
                toXValueShow, Animation.RELATIVE_TO_SELF, fromYValueShow, Animation.RELATIVE_TO_SELF, toYValueShow);
        // Only the show slide decelerates; the hide slide keeps Animation's default interpolator.
        mShowAction.setInterpolator(new DecelerateInterpolator());
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationEnd(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Duration is copied here, so later changes to durationMillis do not affect animations
        // already built.
        mShowAction.setDuration(durationMillis);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXValueHide,
                Animation.RELATIVE_TO_SELF, toXValueHide, Animation.RELATIVE_TO_SELF, fromYValueHide,
                Animation.RELATIVE_TO_SELF, toYValueHide);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationEnd(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mHiddenAction.setDuration(durationMillis);
    }

    /**
     * 根据方向属性设置动画参数
     */
    private void initAnimationData() {
        // Called first so a subclass can change direction or durationMillis before they are turned
        // into offsets and animations.
        setAnimationData();
        // Example: RIGHT on a 400 px wide view shows from an X offset of 400 px to 0 and hides
        // from 0 to 400 px, so it enters and leaves past its right edge.
        if (direction == TOP) {
            // 从上到下
            fromXValueShow = 0.0f;
            toXValueShow = 0.0f;
            fromYValueShow = -1.0f;
            toYValueShow = 0.0f;

            fromXValueHide = 0.0f;
            toXValueHide = 0.0f;
            fromYValueHide = 0.f;
            toYValueHide = -1.f;
        } else if (direction == BOTTOM) {
            // 从下到上
            fromXValueShow = 0.0f;
            toXValueShow = 0.0f;
            fromYValueShow = 1.0f;
            toYValueShow = 0.0f;

            fromXValueHide = 0.0f;
            toXValueHide = 0.0f;
            fromYValueHide = 0.0f;
            toYValueHide = 1.0f;
        } else if (direction == RIGHT) {
            // 从右到左
            fromXValueShow = 1f;
            toXValueShow = 0f;
            fromYValueShow = 0.0f;
            toYValueShow = 0.0f;

            fromXValueHide = 0.0f;
            toXValueHide = 1.0f;
            fromYValueHide = 0.0f;
            toYValueHide = 0.0f;
        } else if (direction == LEFT) {
            //从左到右
            fromXValueShow = -1;
            toXValueShow = 0;
            fromYValueShow = 0.0f;
            toYValueShow = 0.0f;

            fromXValueHide = 0.0f;
            toXValueHide = -1.0f;
            fromYValueHide = 0.0f;
            toYValueHide = 0.0f;
        }
        initAnimation();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.QXCAnimationView);
        if (ta != null) {
            durationMillis = ta.getInteger(R.styleable.QXCAnimationView_qxcduration, 200);
            int dir = ta.getInt(R.styleable.QXCAnimationView_qxcdirection, 2);
            direction = dir;
            ta.recycle();
        }
    }

    private void initView() {
        setClickable(true);
        //避免点击穿透
        setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With isClickClose true, a tap runs the overridden setVisibility, so the view
                // slides out instead of vanishing.
                if (isClickClose)
                    setVisibility(GONE);
            }
        });
    }

    public void setClickClose(boolean clickClose) {
        isClickClose = clickClose;
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeated calls with the current visibility do nothing, so a running slide is not
        // restarted; INVISIBLE matches neither branch and is ignored.
        if (visibility == getVisibility())
            return;
        if (visibility == VISIBLE) {
            // clearAnimation drops any slide still running, so the new one starts from its own
            // start offset.
            clearAnimation();
            startAnimation(mShowAction);
            super.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(this, visibility);
        } else if (visibility == GONE) {
            clearAnimation();
            startAnimation(mHiddenAction);
            // GONE is set at once while the hide slide still runs; the parent keeps drawing a
            // child whose animation is active, and animationEnd(false) sets GONE again when it
            // finishes.
            super.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(this, visibility);
        }
    }
}
