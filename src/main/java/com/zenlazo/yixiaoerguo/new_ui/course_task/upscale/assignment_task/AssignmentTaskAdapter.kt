/*
 * Binds the task list rows. The delegate set in init turns each entity's type into a view type,
 * and convert fills rows of the three known types with a tag icon, the task name, one action
 * button and an optional list of title/content lines. The button's look follows the completed and
 * reward states. Every type inflates the same layout, so the view type only decides whether the
 * row gets bound. Button taps reach the adapter's child-click listener, which must read the entity
 * again to tell 去完成, 已完成 and 领取奖品 apart.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.assignment_task

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskEntity
import com.zenlazo.yixiaoerguo.new_enum.AssignmentTaskTag
import com.zenlazo.yixiaoerguo.new_enum.AssignmentTaskType
import com.zenlazo.yixiaoerguo.new_enum.RewardReceiveStatus
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class AssignmentTaskAdapter(data: MutableList<AssignmentTaskEntity>?) :
    BaseQuickAdapter<AssignmentTaskEntity, BaseViewHolder>(data) {

    /**
     * The delegate has to be assigned before registerItemType is called on it. UNDEFINED is
     * registered too, so unknown or null items still have a layout to inflate.
     */
    init {
        multiTypeDelegate = AssignmentTaskTypeDelegate()
        multiTypeDelegate
            .registerItemType(AssignmentTaskType.VIEW_COURSE.value, R.layout.item_rv_assignment_task)
            .registerItemType(AssignmentTaskType.ANSWER_QUESTION.value, R.layout.item_rv_assignment_task)
            .registerItemType(AssignmentTaskType.DO_REVIEW.value, R.layout.item_rv_assignment_task)
            .registerItemType(AssignmentTaskType.UNDEFINED.value, R.layout.item_rv_assignment_task)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AssignmentTaskEntity?) {
        // Rows typed UNDEFINED fall into the empty else branch and are not bound at all.
        when (helper.itemViewType) {
            AssignmentTaskType.VIEW_COURSE.value, AssignmentTaskType.ANSWER_QUESTION.value, AssignmentTaskType.DO_REVIEW.value -> {
                ViewUtils.setRoundBackground(helper.getView<ConstraintLayout>(R.id.itemContainerAssignmentTask), "#FFFFFF", 10f)
                item?.let { entity ->
                    //设置左侧图片
                    val ivLabel = helper.getView<ImageView>(R.id.ivLabel)
                    // Tags not matched below, including a null tag, keep this default icon.
                    var imgResId = R.drawable.icon_default
                    when (entity.tag) {
                        AssignmentTaskTag.LISTEN_COURSE.value -> {
                            imgResId = AssignmentTaskTag.LISTEN_COURSE.imgResId
                        }
                        AssignmentTaskTag.LISTEN_ANALYZE.value -> {
                            imgResId = AssignmentTaskTag.LISTEN_ANALYZE.imgResId
                        }
                        AssignmentTaskTag.DO_EXERCISE.value -> {
                            imgResId = AssignmentTaskTag.DO_EXERCISE.imgResId
                        }
                        AssignmentTaskTag.DO_EXAMINATION.value -> {
                            imgResId = AssignmentTaskTag.DO_EXAMINATION.imgResId
                        }
                        AssignmentTaskTag.DO_REVIEW.value -> {
                            imgResId = AssignmentTaskTag.DO_REVIEW.imgResId
                        }
                        AssignmentTaskTag.REVIEW_EXERCISE.value -> {
                            imgResId = AssignmentTaskTag.REVIEW_EXERCISE.imgResId
                        }
                        AssignmentTaskTag.REVIEW_EXAMINATION.value -> {
                            imgResId = AssignmentTaskTag.REVIEW_EXAMINATION.imgResId
                        }
                    }
                    //设置左侧图片、任务名称
                    ImageLoader.loadImage(imgResId, ivLabel)
                    helper.setText(R.id.tvTaskName, entity.name)
                    //设置去完成、已完成、领取奖品
                    val tvPerformTask = helper.getView<TextView>(R.id.tvPerformTask)
                    // The button state is set in two steps. Completed first applies the grey
                    // outlined 已完成 look, then an unreceived reward overrides it with the filled
                    // 领取奖品 look. For example, completed = true with receivedStatus equal to
                    // UN_RECEIVED shows 领取奖品, while completed = false shows 去完成 whatever the
                    // reward status.
                    if (entity.completed) {
                        tvPerformTask.text = "已完成"
                        tvPerformTask.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_111111
                            )
                        )
                        ViewUtils.setStrokeRoundBackground(tvPerformTask, "#dddddd", 1, "#ffffff", 13f)
                        if (
                            RewardReceiveStatus.UN_RECEIVED.value
                            == entity.receivedStatus
                        ) {
                            tvPerformTask.text = "领取奖品"
                            tvPerformTask.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.white
                                )
                            )
                            ViewUtils.setRoundBackground(tvPerformTask, "#ff7f46", 13f)
                        }
                    } else {
                        tvPerformTask.text = "去完成"
                        tvPerformTask.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.white
                            )
                        )
                        ViewUtils.setRoundBackground(tvPerformTask, "#ff7f46", 13f)
                    }
                    //绑定去完成和已完成事件，共用一个按钮
                    helper.addOnClickListener(R.id.tvPerformTask)
                    // 底部要显示其他信息
                    val group = helper.getView<Group>(R.id.groupBottomDisplay)
                    // The group is hidden first on every bind so a recycled row that showed info
                    // lines does not keep showing them. Each visibility change is also reported to
                    // VdsAgent.
                    group.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(group, View.GONE)
                    val llBottomDisplay = helper.getView<LinearLayout>(R.id.llBottomDisplay)
                    if (!entity.infos.isNullOrEmpty() && entity.infos.size > 0) {
                        group.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(group, View.VISIBLE)
                        // Old lines are cleared only in this branch, before the new ones are
                        // added, so rebinding a holder does not stack duplicates. With two infos
                        // the container ends up with exactly two lines such as title：content.
                        llBottomDisplay.removeAllViews()
                        entity.infos.forEach {
                            // Each line is inflated with attachToRoot false so the container's
                            // layout params apply, then added explicitly once.
                            val displayView = mLayoutInflater.inflate(
                                R.layout.item_assignment_task_display,
                                llBottomDisplay, false
                            )
                            val tvDisplayInfo = displayView.findViewById<TextView>(R.id.tvDisplayInfo)
                            tvDisplayInfo.text = "${it.title}：${it.content}"
                            llBottomDisplay.addView(displayView)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
