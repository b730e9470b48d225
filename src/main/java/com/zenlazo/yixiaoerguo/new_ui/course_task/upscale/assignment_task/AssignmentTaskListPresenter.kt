/*
 * Runs a paged list of assignment tasks and what happens when one is tapped. loadAssignmentList
 * requests pages from the API. It keeps a timestamp/total snapshot from the first page and decides
 * whether the view replaces or appends rows. onTaskItemClick asks AssignmentTaskStarter to start
 * the tapped task, and handleTaskStart routes the result by task type, completion and reward
 * status. The route leads to reward loading, a course section, an examination or a homework
 * screen. Each successful route records the item's id and position through markLocalRefresh, so a
 * later loadTaskDetail call can refetch just that row; a pull-to-refresh clears that record
 * because positions may no longer match.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.assignment_task

import android.os.Bundle
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskBean
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskEntity
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskStartEntity
import com.zenlazo.yixiaoerguo.new_beans.RewardEntity
import com.zenlazo.yixiaoerguo.new_enum.AssignmentTaskType
import com.zenlazo.yixiaoerguo.new_enum.CommitTaskType
import com.zenlazo.yixiaoerguo.new_enum.RewardReceiveStatus
import com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task.CommitCourseTaskAct
import com.zenlazo.yixiaoerguo.new_ui.course_task.task_detail.CourseTaskDetailAct
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics
import com.zenlazo.yixiaoerguo.new_utils.ExaminationNavigator
import com.zenlazo.yixiaoerguo.new_utils.learning.AssignmentTaskStartCallback
import com.zenlazo.yixiaoerguo.new_utils.learning.AssignmentTaskStarter
import com.zenlazo.yixiaoerguo.new_utils.learning.RewardInfoCallback
import com.zenlazo.yixiaoerguo.new_utils.learning.RewardInfoLoader
import com.zenlazo.yixiaoerguo.new_utils.learning.RewardSubmitCallback
import com.zenlazo.yixiaoerguo.new_utils.learning.RewardSubmitter
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.LogUtils
import java.util.LinkedHashMap

class AssignmentTaskListPresenter : MvpPresenter<AssignmentTaskListView>() {
    /**
     * Server snapshot taken from the first page and sent with every load-more request; a
     * pull-to-refresh sends an empty string instead.
     */
    private var timestamp = 0L
    private var total = 0
    /**
     * Gates loadTaskDetail; it becomes true only through markLocalRefresh with a non-empty id and
     * canUpdate set to true.
     */
    private var canPartUpdate = false
    private val queryStartPage = 1
    /**
     * Next page to request. It advances only when a page returns rows, and a pull-to-refresh
     * resets it to queryStartPage.
     */
    private var queryPageIndex = queryStartPage
    private var currentHomeworkId: String = ""
    /**
     * Adapter position of the row to reload; -1 means no row is marked. setCurrentDataIndex can
     * also change it from outside.
     */
    private var currentDataIndex = -1

    // Remembers which item should be reloaded in place; an empty id clears it
    private fun markLocalRefresh(canUpdate: Boolean, homeworkId: String?, dataIndex: Int) {
        // A null id and an empty id both clear all three fields. For example, a start response
        // with a null id leaves canPartUpdate false and the index at -1, so no in-place reload
        // follows.
        if (homeworkId?.isNotEmpty() == true) {
            canPartUpdate = canUpdate
            currentHomeworkId = homeworkId
            currentDataIndex = dataIndex
            LogUtils.log("局部刷新 构建条目数据")
        } else {
            canPartUpdate = false
            currentHomeworkId = ""
            currentDataIndex = -1
        }
    }

    /**
     * Picks the next screen from the start response. When a required field is null it shows an
     * error toast and does not mark the row, and a type matching none of the three cases does
     * nothing.
     */
    private fun handleTaskStart(
        baseActivity: BaseActivity,
        assignmentTaskEntity: AssignmentTaskEntity,
        adapterPosition: Int,
        assignmentTaskStartEntity: AssignmentTaskStartEntity,
        sourceEntrance: String
    ) {
        // Reward status comes from the list row captured at click time, not from the start
        // response.
        val rewardReceivedStatus = assignmentTaskEntity.receivedStatus
        when (assignmentTaskStartEntity.type) {
            // A finished course whose reward is unclaimed loads the reward; otherwise, finished or
            // not, the course section is opened.
            AssignmentTaskType.VIEW_COURSE.value -> if (assignmentTaskStartEntity.completed) {
                if (RewardReceiveStatus.UN_RECEIVED.value == rewardReceivedStatus) {
                    assignmentTaskStartEntity.id?.let {
                        loadRewardInfo(baseActivity, it)
                        markLocalRefresh(true, it, adapterPosition)
                    } ?: ToastUtils2.showError("id数据异常")
                } else {
                    assignmentTaskStartEntity.section?.id?.let {
                        EventStatistics.openSection(
                            baseActivity, it, sourceEntrance
                        )
                        // The id passed here may be null, in which case the mark is cleared even
                        // though the section opened.
                        markLocalRefresh(true, assignmentTaskStartEntity.id, adapterPosition)
                    } ?: ToastUtils2.showError("section数据异常")
                }
            } else {
                assignmentTaskStartEntity.section?.id?.let {
                    EventStatistics.openSection(
                        baseActivity, it, sourceEntrance
                    )
                    markLocalRefresh(true, assignmentTaskStartEntity.id, adapterPosition)
                } ?: ToastUtils2.showError("section数据异常")
            }

            // Same pattern as VIEW_COURSE, with the examination object taking the place of the
            // section.
            AssignmentTaskType.ANSWER_QUESTION.value -> if (assignmentTaskStartEntity.completed) {
                if (RewardReceiveStatus.UN_RECEIVED.value == rewardReceivedStatus) {
                    assignmentTaskStartEntity.id?.let {
                        loadRewardInfo(baseActivity, it)
                        markLocalRefresh(true, it, adapterPosition)
                    } ?: ToastUtils2.showError("id数据异常")
                } else {
                    assignmentTaskStartEntity.examination?.let {
                        ExaminationNavigator.openExamination(
                            baseActivity, it
                        )
                        markLocalRefresh(true, assignmentTaskStartEntity.id, adapterPosition)
                    } ?: ToastUtils2.showError("examination数据异常")
                }
            } else {
                assignmentTaskStartEntity.examination?.let {
                    ExaminationNavigator.openExamination(
                        baseActivity, it
                    )
                    markLocalRefresh(true, assignmentTaskStartEntity.id, adapterPosition)
                } ?: ToastUtils2.showError("examination数据异常")
            }

            // For homework: a finished task with an unclaimed reward loads the reward; a finished,
            // corrected task opens the detail screen. A finished task that is not yet corrected
            // opens the commit screen in wait-correct mode, and an unfinished one opens it in
            // no-answer mode.
            AssignmentTaskType.DO_REVIEW.value -> if (assignmentTaskStartEntity.completed) {
                if (RewardReceiveStatus.UN_RECEIVED.value == rewardReceivedStatus) {
                    assignmentTaskStartEntity.id?.let {
                        loadRewardInfo(baseActivity, it)
                        markLocalRefresh(true, it, adapterPosition)
                    } ?: ToastUtils2.showError("作业id数据异常")
                } else {
                    if (assignmentTaskStartEntity.corrected) {
                        assignmentTaskStartEntity.id?.let {
                            val bundle = Bundle()
                            bundle.putString("type", "upscaleCourse")
                            bundle.putString("homeworkId", it)
                            baseActivity.navigateToWithBundle(
                                CourseTaskDetailAct::class.java, bundle
                            )
                            markLocalRefresh(true, it, adapterPosition)
                        } ?: ToastUtils2.showError("作业id数据异常")
                    } else {
                        // Both ids are put into the bundle, so both must be present before
                        // navigating.
                        if (assignmentTaskStartEntity.id == null || assignmentTaskStartEntity.taskId == null) {
                            ToastUtils2.showError("作业数据异常")
                        } else {
                            val bundle = Bundle()
                            bundle.putInt("type", CommitTaskType.UPSCALE_TASK_WAIT_CORRECT.value)
                            bundle.putString("homeworkId", assignmentTaskStartEntity.id)
                            bundle.putString("taskId", assignmentTaskStartEntity.taskId)
                            baseActivity.navigateToWithBundle(
                                CommitCourseTaskAct::class.java, bundle
                            )
                            markLocalRefresh(true, assignmentTaskStartEntity.id, adapterPosition)
                        }
                    }
                }
            } else {
                // Same two-id check as the wait-correct path; only the commit type differs.
                if (assignmentTaskStartEntity.id == null || assignmentTaskStartEntity.taskId == null) {
                    ToastUtils2.showError("作业数据异常")
                } else {
                    val bundle = Bundle()
                    bundle.putInt("type", CommitTaskType.UPSCALE_TASK_NO_ANSWER.value)
                    bundle.putString("homeworkId", assignmentTaskStartEntity.id)
                    bundle.putString("taskId", assignmentTaskStartEntity.taskId)
                    baseActivity.navigateToWithBundle(
                        CommitCourseTaskAct::class.java, bundle
                    )
                    markLocalRefresh(true, assignmentTaskStartEntity.id, adapterPosition)
                }
            }
        }
    }

    /**
     * Used when a response has no rows or no data. On the first page it ends whichever indicator
     * the request started and shows the empty view. On later pages, end decides between a normal
     * finish and a failed load-more; for example, page 3 returning no body gets end=false and
     * reports failure.
     */
    private fun updateListState(pullToRefresh: Boolean, end: Boolean) {
        if (queryPageIndex == queryStartPage) {
            if (pullToRefresh) {
                view.finishRefresh()
            } else {
                view.finishLoadMore()
            }
            view.showEmptyView()
        } else {
            if (end) {
                view.finishLoadMore()
            } else {
                view.finishLoadMoreFailed()
            }
        }
    }

    /**
     * The task id is passed to the view along with the reward, so the view knows which task the
     * reward belongs to.
     */
    private fun loadRewardInfo(baseActivity: BaseActivity, assignmentTaskId: String) {
        RewardInfoLoader.loadRewardInfo(baseActivity, assignmentTaskId, object : RewardInfoCallback {
            override fun onRewardLoaded(rewardEntity: RewardEntity) {
                view.showReceiveReward(rewardEntity, assignmentTaskId)
            }
        })
    }

    /**
     * pullToRefresh selects between restarting from the first page and continuing with the stored
     * page and snapshot; the caller's queryMap is modified in place.
     */
    fun loadAssignmentList(
        baseActivity: BaseActivity,
        queryMap: MutableMap<String, Any>,
        pullToRefresh: Boolean
    ) {
        if (pullToRefresh) {
            queryPageIndex = queryStartPage
            // A refresh sends no snapshot, so the first page's response supplies a new timestamp
            // and total.
            queryMap["timestamp"] = ""
            queryMap["total"] = 0
        } else {
            queryMap["timestamp"] = timestamp
            queryMap["total"] = total
        }
        // Example: a refresh fetches page 1 and returns 10 rows, so the index becomes 2 and the
        // next load-more asks for page 2 with the stored timestamp and total.
        queryMap["page"] = queryPageIndex
        val subscription =
            ApiClient.getInstance().createService(ApiService::class.java).getAssignmentTaskList(
                queryMap
            ).compose(ResultCheckTransformer.create<AssignmentTaskBean>())
                .subscribe(object : ApiSubscriber<BaseEntity<AssignmentTaskBean>>(baseActivity, true) {
                    override fun onNext(baseEntity: BaseEntity<AssignmentTaskBean>?) {
                        if (null != baseEntity && null != baseEntity.getObjectData(
                                AssignmentTaskBean::class.java
                            )
                        ) {
                            val assignmentTaskBean =
                                baseEntity.getObjectData(AssignmentTaskBean::class.java)
                            val end = assignmentTaskBean.end
                            // Paging snapshot is taken from the first page only
                            if (queryPageIndex == queryStartPage) {
                                timestamp = assignmentTaskBean.timestamp
                                total = assignmentTaskBean.total
                            }
                            val dataList = assignmentTaskBean.list
                            if (dataList.isNullOrEmpty()) {
                                updateListState(pullToRefresh, end)
                            } else {
                                // An empty page leaves the index unchanged, so a retry asks for
                                // the same page again.
                                queryPageIndex += 1
                                // end tells the view whether this is the last page: refreshTasks
                                // or showTasks on refresh, appendLastTasks or appendTasks on
                                // load-more.
                                if (pullToRefresh) {
                                    if (end) {
                                        view.refreshTasks(dataList)
                                    } else {
                                        view.showTasks(dataList)
                                    }
                                    // A refresh rebuilds the list, so any stored row position may
                                    // be stale and the mark is cleared.
                                    markLocalRefresh(false, "", -1)
                                } else {
                                    if (end) {
                                        view.appendLastTasks(dataList)
                                    } else {
                                        view.appendTasks(dataList)
                                    }
                                }
                            }
                        } else {
                            // A missing data object is treated as not-the-end, so on a later page
                            // it shows as a failed load-more.
                            updateListState(pullToRefresh, false)
                        }
                    }
                })
        // Registers the request with the activity's subscription list.
        baseActivity.addSubscription(subscription)
    }

    /**
     * Changes only the position; the stored id and canPartUpdate stay as they are, and setting -1
     * disables loadTaskDetail.
     */
    fun setCurrentDataIndex(currentDataIndex: Int) {
        this.currentDataIndex = currentDataIndex
    }

    // Reloads only the item marked by markLocalRefresh
    fun loadTaskDetail(baseActivity: BaseActivity) {
        // Both a valid mark and a real position are required before anything is fetched.
        if (canPartUpdate && currentDataIndex != -1) {
            val queryMap = LinkedHashMap<String, Any>()
            // Fetches the row by the id stored at mark time, not by anything read from the
            // adapter.
            queryMap["id"] = currentHomeworkId
            val subscription =
                ApiClient.getInstance().createService(ApiService::class.java).getAssignmentTaskDetail(
                    queryMap
                ).compose(ResultCheckTransformer.create<AssignmentTaskEntity>())
                    .subscribe(object : ApiSubscriber<BaseEntity<AssignmentTaskEntity>>(baseActivity, true) {
                        override fun onNext(baseEntity: BaseEntity<AssignmentTaskEntity>?) {
                            // The base subscriber's onNext runs before the row is updated.
                            super.onNext(baseEntity)
                            if (null != baseEntity && null != baseEntity.getObjectData(
                                    AssignmentTaskEntity::class.java
                                )
                            ) {
                                val assignmentTaskEntity =
                                    baseEntity.getObjectData(AssignmentTaskEntity::class.java)
                                // currentDataIndex is read when the response arrives, so a
                                // setCurrentDataIndex call made in between changes which row is
                                // replaced.
                                view.refreshItem(currentDataIndex, assignmentTaskEntity)
                            }
                        }

                        // Overriding without calling super means the base class's completion
                        // handling does not run for this request.
                        override fun onCompleted() {

                        }
                    })
            baseActivity.addSubscription(subscription)
        }
    }

    /**
     * Sends the caller's map unchanged to RewardSubmitter and tells the view once submission
     * succeeds; the mark stored for in-place refresh is left untouched.
     */
    fun verifyCommitStatus(baseActivity: BaseActivity, map: MutableMap<String, Any>) {
        RewardSubmitter.submitReward(baseActivity, map, object : RewardSubmitCallback {
            override fun onSubmitted() {
                view.onRewardReceived()
            }
        })
    }

    fun getCurrentDataIndex(): Int {
        return currentDataIndex
    }

    /**
     * Validates the tapped row before any request. The row and position captured here are the ones
     * handleTaskStart uses when the start call returns.
     */
    fun onTaskItemClick(
        baseActivity: BaseActivity,
        assignmentTaskAdapter: AssignmentTaskAdapter,
        position: Int,
        sourceEntrance: String
    ) {
        val assignmentTaskEntity = assignmentTaskAdapter.getItem(position)
        // getItem can return null for the position, and the code reports that with a toast instead
        // of proceeding.
        if (null == assignmentTaskEntity) {
            ToastUtils2.showError("作业任务数据为null")
        } else {
            val assignmentTaskId = assignmentTaskEntity.id
            if (null == assignmentTaskId) {
                ToastUtils2.showError("作业任务id为null")
            } else {
                // The start request carries only the task id; type, completion and target data
                // come back in the start response.
                val queryMap = LinkedHashMap<String, Any>()
                queryMap["id"] = assignmentTaskId
                AssignmentTaskStarter.startAssignmentTask(
                    baseActivity, queryMap, object : AssignmentTaskStartCallback {
                        override fun onTaskStarted(assignmentTaskStartEntity: AssignmentTaskStartEntity) {
                            handleTaskStart(
                                baseActivity,
                                assignmentTaskEntity,
                                position,
                                assignmentTaskStartEntity,
                                sourceEntrance
                            )
                        }
                    })
            }
        }
    }

}
