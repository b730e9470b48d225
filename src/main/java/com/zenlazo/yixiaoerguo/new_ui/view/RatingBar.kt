package com.zenlazo.yixiaoerguo.new_ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * The star bar of the answer rating screen: five whole stars.
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.RatingBar(context, attrs) {

    init {
        numStars = 5
        stepSize = 1f
    }
}
