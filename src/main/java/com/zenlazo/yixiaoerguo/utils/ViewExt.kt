package com.zenlazo.yixiaoerguo.utils

import android.view.View
import android.widget.TextView

/** Rounded fill, [radius] in dp, as ViewUtils.setRoundedBackground. */
fun View.setRoundedBackground(color: String, radius: Float) = ViewUtils.setRoundedBackground(this, color, radius)

/** Stroke and fill with eight corner radii in pixels, as ViewUtils.setShapeBackground. */
fun View.setShapeBackground(strokeColor: String, strokeWidth: Int, fillColor: String, vararg radii: Float) =
    ViewUtils.setShapeBackground(this, strokeColor, strokeWidth, fillColor, *radii)

/** [normalText] followed by [colorText] drawn in [color]. */
fun TextView.setColorText(normalText: String, colorText: String, color: String) =
    ViewUtils.setColorSpanText(this, normalText, colorText, color)
