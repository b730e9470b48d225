package com.zenlazo.yixiaoerguo.new_ui.course_detail

/**
 * The visibility flags the pay buttons' labels are bound with: a label that is not shown gets the
 * primary flag (gone), one that is shown the secondary flag (visible).
 */
object CourseBtnColors {
    const val primaryText = "gone"
    const val secondaryText = "visible"

    fun visibleFlag() = secondaryText

    fun goneFlag() = primaryText
}
