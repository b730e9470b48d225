/*
 * Lists the calls a presenter makes on the assignment-task screen. These cover the first page or
 * the empty view, further pages and the last one, a full reload, and one row replaced by its
 * position. They also cover ending a load or refresh, offering a reward for a homework id, and
 * reporting the reward as received.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.assignment_task

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskEntity
import com.zenlazo.yixiaoerguo.new_beans.RewardEntity

/** The assignment task list as its presenter drives it: pages of tasks, one task reloaded, rewards. */
interface AssignmentTaskListView : ContextView {
    fun showEmptyView()
    fun showTasks(assignmentTaskEntities: List<AssignmentTaskEntity>)
    fun appendTasks(assignmentTaskEntities: List<AssignmentTaskEntity>)
    fun appendLastTasks(assignmentTaskEntities: List<AssignmentTaskEntity>)
    fun refreshTasks(assignmentTaskEntities: List<AssignmentTaskEntity>)
    fun refreshItem(position: Int, assignmentTaskEntity: AssignmentTaskEntity)
    fun finishLoadMore()
    fun finishLoadMoreFailed()
    fun finishRefresh()
    fun showReceiveReward(rewardEntity: RewardEntity, homeworkId: String)
    fun onRewardReceived()
}
