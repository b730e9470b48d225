/*
 * Seven task tags numbered 0 to 6 in declaration order, so each value equals the tag's ordinal.
 * All seven point at the same ic_task_tag drawable.
 */
package com.zenlazo.yixiaoerguo.new_enum

import com.zenlazo.yixiaoerguo.R
import androidx.annotation.DrawableRes

enum class AssignmentTaskTag(val value: Int, @DrawableRes val imgResId: Int) {
    LISTEN_COURSE(0, R.drawable.ic_task_tag),
    LISTEN_ANALYZE(1, R.drawable.ic_task_tag),
    DO_EXERCISE(2, R.drawable.ic_task_tag),
    DO_EXAMINATION(3, R.drawable.ic_task_tag),
    DO_REVIEW(4, R.drawable.ic_task_tag),
    REVIEW_EXERCISE(5, R.drawable.ic_task_tag),
    REVIEW_EXAMINATION(6, R.drawable.ic_task_tag)
}
