/*
 * Reads the book, course and entrance ids from the activity's shared view model and loads the
 * book's study plan through it. Each result fills the header counts and hands the stages to the
 * expandable adapter. Tapping a task opens its assignment list with the course id and entrance.
 * Tapping the header opens the report screen for the book.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentVipServerBinding
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.VipServerReportActivity
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.VipServerTaskAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.HomeVipServerViewModel
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerShareViewModel
import com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.assignment_task.AssignmentTaskListAct
import com.zenlazo.yixiaoerguo.result.DetailCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * The study plan of the VIP book: its name and how far the learner is, then each stage with its
 * tasks; the first stage not finished starts open.
 */
@AndroidEntryPoint
class HomeVipServerFragment : Hilt_HomeVipServerFragment<FragmentVipServerBinding>() {
    private val shareViewModel: VipServerShareViewModel by activityViewModels()
    private val homeViewModel: HomeVipServerViewModel by viewModels()
    /**
     * lateinit because the adapter takes the binding, which exists only once initView runs.
     */
    private lateinit var adapter: VipServerTaskAdapter

    override fun getLayoutId() = R.layout.fragment_vip_server

    override fun initView() {
        adapter = VipServerTaskAdapter(mOpenBinding)
        mOpenBinding.recycler.layoutManager = LinearLayoutManager(requireContext())
        mOpenBinding.recycler.adapter = adapter
        adapter.setOnViewClickListener(object : VipServerTaskAdapter.OnViewClickListener2 {
            override fun onTaskClick(position: Int, task: VipChildTask) {
                AssignmentTaskListAct.start(requireActivity(), shareViewModel.mCourseId, task.id ?: "", task.name ?: "",
                    shareViewModel.mSourceEntrance)
            }
        })
        mOpenBinding.header.rootLayout.setOnClickListener {
            VipServerReportActivity.start(requireActivity(), shareViewModel.mBookId)
        }
        shareViewModel.fetchHighEnd(shareViewModel.mBookId, object : DetailCallback {
            // The fragment's loading indicator follows the request.
            override fun showLoading() = this@HomeVipServerFragment.showLoading()
            override fun hideLoading() = this@HomeVipServerFragment.hideLoading()
        }).observe(viewLifecycleOwner) { info ->
            mOpenBinding.header.titleText.text = info.name
            // A null stage list becomes empty, which makes every count 0.
            val stages = info.stages ?: mutableListOf()
            val total = stages.sumOf { it.totalNumber ?: 0 }
            val done = stages.sumOf { it.completedNumber ?: 0 }
            mOpenBinding.header.firstText.text = "全部任务 $total"
            // Undone is total minus done. Stages with 3 of 5 and 4 of 4 done give 全部任务 9, 未完成 2
            // and 已完成 7.
            mOpenBinding.header.secondText.text = "未完成 ${total - done}"
            mOpenBinding.header.thirdText.text = "已完成 $done"
            // refreshTasksData is the view model's extension on the stage list, given a fresh
            // ObservableBoolean. Its result is the position to open, or null to open none.
            val open = with(homeViewModel) { stages.refreshTasksData(ObservableBoolean(), null) }
            adapter.setNewData(stages.toMutableList<MultiItemEntity>())
            // Expansion comes after setNewData, so the position refers to the new rows.
            open?.let { adapter.expand(it, false) }
        }
    }
}
