/*
 * Shows the shared view model's recommended courses as a paged list; tapping a row opens the
 * course detail screen with its id.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CourseCcFragmentBinding
import com.zenlazo.yixiaoerguo.new_ui.adapter.CourseListAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The recommended courses tab of the CC video screen: a paged list, a tap opens the course. */
@AndroidEntryPoint
class CCVideoCourseFragment : Hilt_CCVideoCourseFragment<CourseCcFragmentBinding>() {

    /**
     * The activity-scoped model, so the course flow is the one the whole video screen shares.
     */
    private val viewModel: CCVideoViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_course_cc

    override fun initView() {
        val adapter = CourseListAdapter()
        adapter.setOnItemClickListener(object : CourseListAdapter.OnItemClickListener {
            override fun onItemClick(courseId: String) {
                CourseDetailActivity.start(requireContext(), courseId)
            }
        })
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mOpenBinding.recyclerView.adapter = adapter
        // Runs in the fragment's lifecycle scope, not its view's; collectLatest cancels the
        // previous submitData when a newer snapshot arrives.
        lifecycleScope.launch {
            viewModel.courses.collectLatest { adapter.submitData(it) }
        }
    }
}
