/*
 * Gives AssignmentTaskAdapter a view type for each task entity. The three known type values pass
 * through unchanged and every other value becomes UNDEFINED.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.assignment_task

import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskEntity
import com.zenlazo.yixiaoerguo.new_enum.AssignmentTaskType

internal class AssignmentTaskTypeDelegate : MultiTypeDelegate<AssignmentTaskEntity>() {
    override fun getItemType(item: AssignmentTaskEntity?): Int {
        // A null item and any type value not listed both yield UNDEFINED, which the adapter
        // inflates but leaves unbound.
        return item?.let { entity ->
            when (entity.type) {
                AssignmentTaskType.VIEW_COURSE.value -> AssignmentTaskType.VIEW_COURSE.value
                AssignmentTaskType.ANSWER_QUESTION.value -> AssignmentTaskType.ANSWER_QUESTION.value
                AssignmentTaskType.DO_REVIEW.value -> AssignmentTaskType.DO_REVIEW.value
                else -> AssignmentTaskType.UNDEFINED.value
            }
        } ?: AssignmentTaskType.UNDEFINED.value
    }
}
