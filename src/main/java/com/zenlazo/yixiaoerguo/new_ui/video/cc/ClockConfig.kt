package com.zenlazo.yixiaoerguo.new_ui.video.cc

/**
 * The clock-in reminder of the video screen: how long a video plays before the clock shows, how it
 * slides aside and how it shakes.
 */
object ClockConfig {
    /** Play time before the reminder, in ms, counted in steps of interval. */
    const val total = 5 * 60 * 1000L
    const val interval = 1000L

    /** The slide that hides the clock at the screen's edge: its time in ms and its distance in px. */
    const val duration = 300L
    const val distance = 200

    @JvmStatic
    fun getShakeScaleSmall() = 0.9f

    @JvmStatic
    fun getShakeScaleLarge() = 1.1f

    @JvmStatic
    fun getShakeDegrees() = 10f

    @JvmStatic
    fun getShakeDuration() = 1000L
}
