/*
 * Binds one assignment task record row. The title joins the entity's taskName and name. The status
 * text, button text, button background and two text colors are chosen from the entity's type and
 * completed flags, then written to the views. Button taps go to the adapter's child-click listener
 * and are not handled here.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.assignment_record

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskEntity
import com.zenlazo.yixiaoerguo.new_enum.AssignmentTaskType
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class AssignmentTaskRecordAdapter(layoutResId: Int, data: MutableList<AssignmentTaskEntity>?) :
    BaseQuickAdapter<AssignmentTaskEntity, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AssignmentTaskEntity?) {
        // A null item leaves the recycled row exactly as it was last bound.
        item?.let { entity ->
            val itemContainer = helper.getView<ConstraintLayout>(R.id.itemContainerTaskRecord)
            ViewUtils.setRoundBackground(itemContainer, "#FFFFFF", 10F)
            val tvTaskName = helper.getView<TextView>(R.id.tvTaskName)
            val tvTaskStatus = helper.getView<TextView>(R.id.tvTaskStatus)
            val tvCheckDo = helper.getView<TextView>(R.id.tvCheckDoTask)
            helper.addOnClickListener(R.id.tvCheckDoTask)
            // The filled orange background is set on every bind, so it replaces any stroked
            // background left by a completed row recycled into this holder. The else branch below
            // relies on this.
            ViewUtils.setRoundBackground(tvCheckDo, "#ff7f46", 14f)
            //设置任务名、完成状态和对应的按钮
            var taskName = ""
            var checkDoTask = "查看"
            // The two colors cross over when applied: checkDoTaskColorRes colors the status text
            // and checkStatusTextColorRes colors the button text. For example, an unfinished
            // VIEW_COURSE task shows 未完成 in color_ff7f46 with a white 去完成 button. A finished one
            // shows 已完成 in color_66666c with a 查看 button in color_ff7f46 on an outlined
            // background.
            var checkDoTaskColorRes = R.color.color_66666c
            var checkStatusTextColorRes = R.color.white
            var checkDoTaskStatus = "未完成"
            taskName = "${entity.taskName} ${entity.name}"
            when (entity.type) {
                AssignmentTaskType.VIEW_COURSE.value, AssignmentTaskType.ANSWER_QUESTION.value -> {
                    if (!entity.completed) {
                        ViewUtils.setRoundBackground(tvCheckDo, "#ff7f46", 14f)
                        checkDoTask = "去完成"
                        checkDoTaskColorRes = R.color.color_ff7f46
                    } else {
                        ViewUtils.setStrokeRoundBackground(tvCheckDo, "#ff7f46", 2, "#ffffff", 14f)
                        checkDoTaskStatus = "已完成"
                        checkStatusTextColorRes = R.color.color_ff7f46
                    }
                }
                AssignmentTaskType.DO_REVIEW.value -> {
                    if (!entity.completed) {
                        ViewUtils.setRoundBackground(tvCheckDo, "#ff7f46", 14f)
                        checkDoTask = "去完成"
                        checkDoTaskColorRes = R.color.color_ff7f46
                    } else {
                        // A finished review task also shows whether it has been graded. For
                        // example, corrected = false gives 已完成｜待批改.
                        checkDoTaskStatus =
                            "已完成｜${if (entity.corrected) "已批改" else "待批改"}"
                        ViewUtils.setStrokeRoundBackground(tvCheckDo, "#ff7f46", 2, "#ffffff", 14f)
                        checkStatusTextColorRes = R.color.color_ff7f46
                    }
                }
                else -> {
                    checkDoTask = "去完成"
                    checkDoTaskColorRes = R.color.color_ff7f46
                }
            }
            tvTaskName.text = taskName
            tvTaskStatus.text = checkDoTaskStatus
            tvTaskStatus.setTextColor(ContextCompat.getColor(mContext, checkDoTaskColorRes))
            tvCheckDo.text = checkDoTask
            tvCheckDo.setTextColor(ContextCompat.getColor(mContext, checkStatusTextColorRes))
        }
    }
}
