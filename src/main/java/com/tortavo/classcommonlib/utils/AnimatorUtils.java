/*
 * Animates a view's layout width or height between two pixel sizes over 200 ms, and builds a 500
 * ms translate animation. Each animation forwards its start and end events to an optional
 * OnAnimatorListener. The two size methods share one scheme: a ValueAnimator counts from 1 to 100,
 * and each update turns that count into a fraction, maps it onto the start and end sizes and lays
 * the view out again. The move animation is returned unstarted, so the caller attaches it to a
 * view and starts it.
 */
package com.tortavo.classcommonlib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimatorUtils {
    public static void startPropertyAnimation(final View target, final int startValue, final int endValue, OnAnimatorListener listener) {
        IntEvaluator evaluator = new IntEvaluator();
        // Counting 1 to 100 gives fractions from 0.01 to 1.0. With start 0 and end 300, the first
        // frame sets 3 pixels and the last sets exactly 300, so the start size itself is never
        // shown.
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(1,100);
        mValueAnimator.setDuration(200L);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Because the animator was built with ofInt, getAnimatedValue returns a boxed
                // Integer, so it is cast to int before the division.
                float fractionAnim = (int) valueAnimator.getAnimatedValue() / 100f;
                int value = evaluator.evaluate(fractionAnim, startValue, endValue);
                // The new width is written straight into the view's existing layout params, then
                // requestLayout is called, because changing the params object alone does not start
                // a new measure pass.
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.width = value;
                target.requestLayout();
            }
        });

        // A null listener is allowed. Only start and end are forwarded here, so onAnimationRepeat
        // is never called from this animator.
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        mValueAnimator.start();
    }

    public static void startPropertyHeightAnimation(final View target, final int startValue, final int endValue, OnAnimatorListener listener) {
        IntEvaluator evaluator = new IntEvaluator();
        // Uses the same 1 to 100 counting scheme as the width animation, applied to height
        // instead.
        ValueAnimator mValueAnimator = ValueAnimator.ofInt(1,100);
        mValueAnimator.setDuration(200L);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fractionAnim = (int) valueAnimator.getAnimatedValue() / 100f;
                int value = evaluator.evaluate(fractionAnim, startValue, endValue);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.height = value;
                target.requestLayout();
            }
        });

        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        mValueAnimator.start();
    }

    /**
     * All three builders report through this interface, but only the translate animation from
     * creatMoveAnimation calls onAnimationRepeat.
     */
    public interface OnAnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }

    /**
     * The coordinates are absolute pixel offsets from the view's own position, as the four-float
     * TranslateAnimation constructor uses them. The set shares its interpolator with its children,
     * and its single translation plays once for 500 ms.
     */
    public static Animation creatMoveAnimation(float startX, float startY, float toX, float toY, OnAnimatorListener listener) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(startX, toX, startY, toY);
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(0);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat();
                }
            }
        });
         return animationSet;
    }
}
