/*
 * Shows a paged, pull-to-refresh list of assignment tasks for one course task, and lets the user
 * perform a task or claim its reward. The activity reads course, task, name and entrance values
 * from the launching intent and builds one request map. It hands that map to the presenter for the
 * first load, refresh and load-more. The presenter answers through the view callbacks, which
 * replace, append or patch adapter rows and end the refresh or load-more state. Claiming a reward
 * goes through a popup whose confirm calls verifyCommitStatus, and a successful claim reloads task
 * detail.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.assignment_task

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskEntity
import com.zenlazo.yixiaoerguo.new_beans.RewardEntity
import com.zenlazo.yixiaoerguo.new_pop.reward.ReceiveRewardListener
import com.zenlazo.yixiaoerguo.new_pop.reward.ReceiveRewardPop
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration
import com.zenlazo.yixiaoerguo.utils.LogUtils
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_assignment_task_list.*

class AssignmentTaskListAct : MvpActivity<AssignmentTaskListPresenter>(), AssignmentTaskListView {

    companion object {
        const val COURSE_ID_KEY = "courseId"
        const val TASK_ID_KEY = "taskId"
        const val TASK_NAME_KEY = "taskName"
        const val ENTRANCE_KEY = "entrance"

        /**
         * Packs four strings into the extras under the keys above. initPresenterData reads them
         * back and falls back to "" for any key that is absent.
         */
        fun start(activity: Activity, courseId: String, taskId: String, taskName: String, sourceEntrance: String) {
            val intent = Intent(activity, AssignmentTaskListAct::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_ID_KEY, courseId)
            bundle.putString(TASK_ID_KEY, taskId)
            bundle.putString(TASK_NAME_KEY, taskName)
            bundle.putString(ENTRANCE_KEY, sourceEntrance)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    // Set only in createPresenter. Every listener and callback reaches the presenter through this
    // field, so using it before createPresenter runs throws UninitializedPropertyAccessException.
    private lateinit var assignmentTaskListPresenter: AssignmentTaskListPresenter
    private var taskId = ""
    private var taskName = ""
    private var courseId = ""
    private var sourceEntrance = ""
    private lateinit var taskAdapter: AssignmentTaskAdapter
    // Assigned only in showReceiveReward. onRewardReceived dismisses it, so that callback assumes
    // a popup has already been shown.
    private lateinit var rewardPop: ReceiveRewardPop
    // One map instance is passed to the first load, every refresh and every load-more. Any entries
    // the presenter changes in it therefore carry over to later calls.
    private var requestParams = mutableMapOf<String, Any>()

    override fun initView() {
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        rvAssignmentTask.layoutManager = LinearLayoutManager(context2)
        rvAssignmentTask.addItemDecoration(
            LinearDividerDecoration(
                context2,
                0,
                resources.getDimension(R.dimen.margin_middle).toInt(),
                ContextCompat.getColor(
                    context2,
                    R.color.color_f4f6fa
                ),
                true
            )
        )

        taskAdapter = AssignmentTaskAdapter(ArrayList())
        // Handles taps on views inside a row. A fast repeat tap is dropped, and only the
        // perform-task button is acted on; it passes the row position and entrance to the
        // presenter.
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ViewUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            val assignmentTaskAdapter = adapter as AssignmentTaskAdapter
            when (view.id) {
                R.id.tvPerformTask -> {
                    assignmentTaskListPresenter.onTaskItemClick(
                        this,
                        assignmentTaskAdapter,
                        position,
                        sourceEntrance
                    )
                }
            }
        }
        rvAssignmentTask.adapter = taskAdapter

        // Starts with no rows and the empty placeholder, which stays until showTasks or
        // refreshTasks supplies data.
        showEmptyView()
    }

    private fun initRefreshLayout() {
        srlAssignmentTask.setRefreshHeader(ClassicsHeader(context2))
        srlAssignmentTask.setRefreshFooter(ClassicsFooter(context2))

        // Refresh passes true as the third argument and load-more passes false, both with the same
        // request map. The first load in initPresenterData also passes false.
        val helper = RefreshHelper.with(srlAssignmentTask)
        helper.setOnRefreshListener(object : RefreshHelper.OnRefreshListener {
            override fun onRefresh() {
                assignmentTaskListPresenter.loadAssignmentList(this@AssignmentTaskListAct, requestParams, true)
            }
        })
        helper.setOnLoadMoreListener(object : RefreshHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                assignmentTaskListPresenter.loadAssignmentList(this@AssignmentTaskListAct, requestParams, false)
            }
        })
    }

    override fun initPresenterData() {
        intent.extras?.let {
            courseId = it.getString(COURSE_ID_KEY, "")
            taskId = it.getString(TASK_ID_KEY, "")
            taskName = it.getString(TASK_NAME_KEY, "")
            sourceEntrance = it.getString(ENTRANCE_KEY, "")
        }
        // Starting paging state is 20 rows per page from page 1, with no total count, an empty
        // timestamp and a total of 0. taskId and courseId are "" when the intent lacked them.
        requestParams["length"] = 20
        requestParams["page"] = 1
        requestParams["countTotal"] = false
        requestParams["timestamp"] = ""
        requestParams["total"] = 0
        requestParams["taskId"] = taskId
        requestParams["courseId"] = courseId
        assignmentTaskListPresenter.loadAssignmentList(this, requestParams, false)
        setTitleText(taskName)
    }

    override fun showEmptyView() {
        val emptyView = EmptyView(context2)
        emptyView.setDescription("暂无作业任务")
        // Clears the rows before attaching the placeholder, so the placeholder is what the list
        // shows.
        taskAdapter.setNewData(null)
        taskAdapter.setEmptyView(emptyView)
    }

    // Replaces all rows and ends the refresh as a success, leaving load-more available. It then
    // scrolls to the top so the new first page is visible.
    override fun showTasks(assignmentTaskEntities: List<AssignmentTaskEntity>) {
        taskAdapter.setNewData(assignmentTaskEntities)
        srlAssignmentTask.finishRefresh(true)
        rvAssignmentTask.scrollToPosition(0)
    }

    override fun appendTasks(assignmentTaskEntities: List<AssignmentTaskEntity>) {
        taskAdapter.addData(assignmentTaskEntities)
        srlAssignmentTask.finishLoadMore(true)
    }

    // Same as appendTasks, except it ends load-more with no more data so the footer stops asking
    // for pages.
    override fun appendLastTasks(assignmentTaskEntities: List<AssignmentTaskEntity>) {
        taskAdapter.addData(assignmentTaskEntities)
        srlAssignmentTask.finishLoadMoreWithNoMoreData()
    }

    // Differs from showTasks only in ending the refresh with no more data, which also stops
    // load-more.
    override fun refreshTasks(assignmentTaskEntities: List<AssignmentTaskEntity>) {
        taskAdapter.setNewData(assignmentTaskEntities)
        srlAssignmentTask.finishRefreshWithNoMoreData()
        rvAssignmentTask.scrollToPosition(0)
    }

    override fun refreshItem(position: Int, assignmentTaskEntity: AssignmentTaskEntity) {
        LogUtils.log("局部刷新 刷新数据${assignmentTaskEntity.name}")
        // Replaces just the row at position, leaving the other rows as they are.
        taskAdapter.setData(position, assignmentTaskEntity)
    }

    override fun finishLoadMore() {
        srlAssignmentTask.finishLoadMoreWithNoMoreData()
    }

    override fun finishLoadMoreFailed() {
        // Reports the load-more as failed, rather than ending it with no more data.
        srlAssignmentTask.finishLoadMore(false)
    }

    override fun finishRefresh() {
        srlAssignmentTask.finishRefreshWithNoMoreData()
    }

    override fun showReceiveReward(rewardEntity: RewardEntity, homeworkId: String) {
        // homeworkId is captured by the listener. Confirming sends a map holding only {"id":
        // homeworkId} to verifyCommitStatus, and onRewardReceived is the callback that closes this
        // popup.
        rewardPop = ReceiveRewardPop(context2, rewardEntity)
        rewardPop.setOnReceiveListener(object : ReceiveRewardListener {
            override fun onReceive() {
                val params = mutableMapOf<String, Any>()
                params["id"] = homeworkId
                assignmentTaskListPresenter.verifyCommitStatus(
                    this@AssignmentTaskListAct,
                    params
                )
            }
        })
        rewardPop.showPopupWindow()
    }

    override fun onRewardReceived() {
        ToastUtils2.show("领取成功")
        rewardPop.dismiss()
        // Reloads task detail after a successful claim, so the list can reflect the new state.
        assignmentTaskListPresenter.loadTaskDetail(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_assignment_task_list
    }

    override fun createPresenter(): AssignmentTaskListPresenter {
        assignmentTaskListPresenter = AssignmentTaskListPresenter()
        return assignmentTaskListPresenter
    }

    override fun onViewsBound() {
    }

    override fun onRestart() {
        super.onRestart()
        // Also reloads task detail whenever the user comes back to this screen from another one.
        assignmentTaskListPresenter.loadTaskDetail(this)
    }
}
