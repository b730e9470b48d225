/*
 * Lists a course's evaluations page by page with paging. initView builds a RecyclerView in code,
 * adds it to the root, and collects the paging flow from a fragment-scoped CourseEvaViewModel into
 * TeacherEvaluateAdapter. The course id comes from the arguments that newInstance sets.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.FragmentCourseEvaBinding
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseEvaViewModel
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.TeacherEvaluateAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The evaluations of a course, a page at a time. */
@AndroidEntryPoint
class CourseEvaFragment : Hilt_CourseEvaFragment<FragmentCourseEvaBinding>() {
    private val viewModel: CourseEvaViewModel by viewModels()

    private val adapter = TeacherEvaluateAdapter()

    override fun getLayoutId() = R.layout.fragment_course_eva

    override fun initView() {
        // The list is built in code and added to the binding's root, which the cast below requires
        // to be a ViewGroup.
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        (mOpenBinding.root as android.view.ViewGroup).addView(list)
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer PagingData arrives. A
            // missing id becomes an empty string.
            viewModel.fetchCourseEvas(arguments?.getString(KEY_COURSE_ID) ?: "").collectLatest { adapter.submitData(it) }
        }
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: String?) = CourseEvaFragment().apply {
            arguments = Bundle().apply { putString(KEY_COURSE_ID, courseId) }
        }
    }
}
