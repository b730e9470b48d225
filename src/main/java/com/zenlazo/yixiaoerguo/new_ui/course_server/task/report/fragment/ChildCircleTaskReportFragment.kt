/*
 * Reads the book id from its arguments and asks its view model for task-list progress over the
 * whole period. Each emitted list replaces the adapter's rows. Unlike the daily page, it shows no
 * total.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentCircleTaskReportBinding
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.CircleTaskReportCompListAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.ChildTaskReportViewModel
import dagger.hilt.android.AndroidEntryPoint

/** How far each task list of the VIP book is done, all time. */
@AndroidEntryPoint
class ChildCircleTaskReportFragment : Hilt_ChildCircleTaskReportFragment<FragmentCircleTaskReportBinding>() {
    private val viewModel: ChildTaskReportViewModel by viewModels()
    private val adapter = CircleTaskReportCompListAdapter()

    override fun getLayoutId() = R.layout.fragment_circle_task_report

    override fun initView() {
        val bookId = requireArguments().getString(KEY_BOOK_ID) ?: ""
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mOpenBinding.recyclerView.adapter = adapter
        // The empty-result callback does nothing here, so an empty result leaves the list blank.
        viewModel.fetchTaskProgressCountComp(bookId, TYPE_ALL, System.currentTimeMillis()) {}
            .observe(viewLifecycleOwner) { list -> adapter.setNewData(list.toMutableList()) }
    }

    companion object {
        private const val KEY_BOOK_ID = "bookId"
        private const val TYPE_ALL = 2

        /**
         * The book id travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(bookId: String) = ChildCircleTaskReportFragment().apply {
            arguments = Bundle().apply { putString(KEY_BOOK_ID, bookId) }
        }
    }
}
