/*
 * Builds AnimatorSets that animate whiteboard items, either by moving a RectF or by fading a
 * Paint's alpha, and calls DoodleView.refresh on each frame. The start rectangle is copied into a
 * static field, and each call captures that copy as its fixed origin. Movement values run from 0
 * to the given end offsets and are added to the origin, so the end values are offsets rather than
 * absolute positions. The animation type picks both the value range and the interpolator.
 */
package com.tortavo.classwhiteboardview.doodle.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.tortavo.classwhiteboardview.doodle.core.DoodleView;

public class CAnimationUtils {
    /**
     * Type codes compared against animatorType. Types 3 and 4 set no interpolator, so they keep
     * ValueAnimator's default.
     */
    public static int ANIMATORTYPE_CONSTANTSPEED = 1;
    public static int ANIMATORTYPE_ACCELERATE = 2;
    public static int ANIMATORTYPE_SHOWTOHIDE = 3;
    public static int ANIMATORTYPE_HIDETOSHOW = 4;
    public static int ANIMATORTYPE_BOUNCE = 6;

    /**
     * Start position copied from the latest non-null rect; each call's update listeners keep their
     * own reference to it. A later call with a non-null rect replaces it.
     */
    private static RectF rectFTemp = null;

    /**
     * Returns an AnimatorSet that is not started. With a rect, the left animator shifts left and
     * right, and the second animator shifts top and bottom. Without a rect, the left animator sets
     * the paint alpha. For example, origin left 10, endLeft 100, linear type: halfway the value is
     * 50, so left becomes 60.
     */
    public static AnimatorSet creatValueAnimator(final DoodleView drawView, final Paint paint, int animatorType, long duration,
                                                 final RectF rectF, float endLeft, float endTop) {
        AnimatorSet animatorSet = null;
        ValueAnimator valueAnimatorLeft = null;
        ValueAnimator valueAnimatorRight = null;
        // The origin is copied so the listeners can overwrite rectF in place without losing the
        // starting coordinates.
        if (rectF != null) {
            rectFTemp = new RectF();
            rectFTemp.left = rectF.left;
            rectFTemp.top = rectF.top;
            rectFTemp.right = rectF.right;
            rectFTemp.bottom = rectF.bottom;
        }
        // Captured as a local, so this call's listeners keep this origin even if a later call
        // replaces the static field.
        final RectF startRect = rectFTemp;
        animatorSet = new AnimatorSet();
        // The fade types animate 255 to 0 or 0 to 255, matching the Paint alpha range. Every other
        // type builds a horizontal and a vertical animator.
        if (animatorType == ANIMATORTYPE_SHOWTOHIDE) {
            valueAnimatorLeft = ValueAnimator.ofFloat(255f, 0);
        } else if (animatorType == ANIMATORTYPE_HIDETOSHOW) {
            valueAnimatorLeft = ValueAnimator.ofFloat(0, 255f);
        } else {
            valueAnimatorLeft = ValueAnimator.ofFloat(0, endLeft);
            valueAnimatorRight = ValueAnimator.ofFloat(0, endTop);
            valueAnimatorRight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Top and bottom shift by the same amount, so the rectangle's height stays
                    // unchanged.
                    rectF.top = startRect.top + (float) animation.getAnimatedValue();
                    rectF.bottom = startRect.bottom + (float) animation.getAnimatedValue();
                }
            });

        }
        valueAnimatorLeft.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // A rect takes precedence: when both rect and paint are given, the values move the
                // rect and the paint is untouched, even for the fade types.
                if (rectF != null) {
                    rectF.left = startRect.left + (float) valueAnimator.getAnimatedValue();
                    rectF.right = startRect.right + (float) valueAnimator.getAnimatedValue();
                } else if (paint != null) {
                    // The boxed Float is unboxed first and then truncated to an int alpha.
                    paint.setAlpha((int) (float) valueAnimator.getAnimatedValue());
                }
                // Only this listener refreshes the view, so the vertical change appears on the
                // next horizontal frame, which arrives together because both animators run with
                // the same duration.
                drawView.refresh();
            }
        });
        if (animatorType == ANIMATORTYPE_CONSTANTSPEED) {
            valueAnimatorLeft.setInterpolator(new LinearInterpolator());
            if (valueAnimatorRight != null) {
                valueAnimatorRight.setInterpolator(new LinearInterpolator());
            }
        } else if (animatorType == ANIMATORTYPE_ACCELERATE) {
            valueAnimatorLeft.setInterpolator(new AccelerateInterpolator(2));
            if (valueAnimatorRight != null) {
                valueAnimatorRight.setInterpolator(new AccelerateInterpolator(2));
            }
        } else if (animatorType == ANIMATORTYPE_BOUNCE) {
            valueAnimatorLeft.setInterpolator(new BounceInterpolator());
            if (valueAnimatorRight != null) {
                valueAnimatorRight.setInterpolator(new BounceInterpolator());
            }
        }

        // The set's duration applies to every child animator it plays.
        animatorSet.setDuration(duration);
        if (valueAnimatorRight != null) {
            valueAnimatorRight.setDuration(duration);
        }
        if (valueAnimatorRight != null) {
            animatorSet.playTogether(valueAnimatorLeft, valueAnimatorRight);
        } else {
            animatorSet.playTogether(valueAnimatorLeft);
        }
        return animatorSet;
    }

}
