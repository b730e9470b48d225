/*
 * Reads the book id from its arguments, then makes two daily requests through its view model. The
 * first request's entries are summed into the total of finished tasks. The second request's list
 * fills the task-list adapter, and the callback passed with it shows the empty text.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.BarTaskReportFragmentBinding
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.CircleTaskReportCompListAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.ChildTaskReportViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The tasks the learner finished each day of the VIP book, and the day's task lists with how far
 * each is done.
 */
@AndroidEntryPoint
class ChildBarTaskReportFragment : Hilt_ChildBarTaskReportFragment<BarTaskReportFragmentBinding>() {
    private val viewModel: ChildTaskReportViewModel by viewModels()
    private val adapter = CircleTaskReportCompListAdapter()

    override fun getLayoutId() = R.layout.fragment_bar_task_report

    override fun initView() {
        val bookId = requireArguments().getString(KEY_BOOK_ID) ?: ""
        mOpenBinding.chartTitle = "每日完成任务"
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mOpenBinding.recyclerView.adapter = adapter
        viewModel.fetchTaskProgressCount(bookId, TYPE_DAY).observe(viewLifecycleOwner) { entries ->
            val done = entries.sumOf { it.y.toInt() }
            // Each entry's y value is truncated to Int before summing, so y values 2.0, 3.0 and
            // 1.0 give 共完成 6 个任务.
            mOpenBinding.overallRateText.text = "共完成 $done 个任务"
        }
        // Passes the current time along with the day type. The trailing lambda reveals the empty
        // text and is called by the view model.
        viewModel.fetchTaskProgressCountComp(bookId, TYPE_DAY, System.currentTimeMillis()) {
            mOpenBinding.emptyText.visibility = View.VISIBLE
        }.observe(viewLifecycleOwner) { list -> adapter.setNewData(list.toMutableList()) }
    }

    companion object {
        private const val KEY_BOOK_ID = "bookId"
        /**
         * Period type sent to the view model; the circle report sends 2 for all time.
         */
        private const val TYPE_DAY = 1

        fun newInstance(bookId: String) = ChildBarTaskReportFragment().apply {
            arguments = Bundle().apply { putString(KEY_BOOK_ID, bookId) }
        }
    }
}
