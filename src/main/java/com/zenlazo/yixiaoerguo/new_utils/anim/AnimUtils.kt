/*
 * Provides view animations through one shared instance. The shake pulses the view's scale while
 * rotating it back and forth. Two horizontal translation animators are also offered. Each method
 * configures an ObjectAnimator and starts it at once; the translation methods return it so callers
 * can cancel it or listen to it.
 */
package com.zenlazo.yixiaoerguo.new_utils.anim

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

import kotlin.jvm.JvmStatic

/**
 * getInstance() creates one shared instance on its first call and returns that same instance
 * afterwards.
 */
class AnimUtils {

    companion object {
        private var instance: AnimUtils? = null

        @JvmStatic
        fun getInstance(): AnimUtils {
            if (instance == null) {
                instance = AnimUtils()
            }
            return instance as AnimUtils
        }
    }


    fun playShakeAnimation(view: View?, smallScale: Float, largeScale: Float, angle: Float, duration: Long) {
        if (view == null) return
        // Scale starts at 1, reaches smallScale at a quarter of the run and largeScale at half,
        // holds until three quarters, then returns to 1.
        val scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, smallScale),
                Keyframe.ofFloat(0.5f, largeScale),
                Keyframe.ofFloat(0.75f, largeScale),
                Keyframe.ofFloat(1f, 1f)
        )

        val scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, smallScale),
                Keyframe.ofFloat(0.5f, largeScale),
                Keyframe.ofFloat(0.75f, largeScale),
                Keyframe.ofFloat(1f, 1f)
        )

        // Rotation flips sign every tenth of the run, giving nine swings, and starts and ends at
        // 0; with a duration of 1000, each swing takes 100 ms.
        val rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -angle),
                Keyframe.ofFloat(0.2f, angle),
                Keyframe.ofFloat(0.3f, -angle),
                Keyframe.ofFloat(0.4f, angle),
                Keyframe.ofFloat(0.5f, -angle),
                Keyframe.ofFloat(0.6f, angle),
                Keyframe.ofFloat(0.7f, -angle),
                Keyframe.ofFloat(0.8f, angle),
                Keyframe.ofFloat(0.9f, -angle),
                Keyframe.ofFloat(1f, 0f)
        )


        // Scale and rotation share one animator, so they run on one timeline.
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate)
        animator.duration = duration
        animator.start()
    }


    /**
     * 设置平移循环动画
     *
     * @param v        动画View
     * @param duration 动画持续的时间
     * @param repeat   重复次数,-1表示无限循环
     * @return 返回objectAnimator用于其它操作
     */
    fun animateTranslationX(v: View, duration: Long,
                            repeat: Int): ObjectAnimator {
        // Given a single value, the animator treats it as the end and reads the start from the
        // view's current translationX.
        val objectAnimator = ObjectAnimator.ofFloat(v, "translationX",
                v.translationX)
        objectAnimator.duration = duration
        // repeatCount counts extra runs, so 2 plays three times in all.
        objectAnimator.repeatCount = repeat
        objectAnimator.start()
        return objectAnimator
    }

    /** Slides the view sideways to distance px from its place (0 brings it back) and returns the animator. */
    fun slide(v: View, duration: Long, distance: Int): ObjectAnimator {
        // The start is read from the current translationX, so a later call moves on from wherever
        // the earlier one left the view.
        val objectAnimator = ObjectAnimator.ofFloat(v, "translationX", distance.toFloat())
        objectAnimator.duration = duration
        objectAnimator.start()
        return objectAnimator
    }
}
