/*
 * Shows a course's timetable as an expandable list. initView builds a RecyclerView in code,
 * observes the chapter fetch from a fragment-scoped CourseTimeTableViewModel, and hands the
 * chapters to NewChaptersAdapter as its top-level items. Each chapter's sections are its
 * sub-items, shown when the chapter is expanded.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.FragmentCourseTimetableBinding
import com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.NewChaptersAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseTimeTableViewModel
import dagger.hilt.android.AndroidEntryPoint

/** A course's timetable: its chapters, each opening onto its sections. */
@AndroidEntryPoint
class CourseTimetableFragment : Hilt_CourseTimetableFragment<FragmentCourseTimetableBinding>() {
    private val viewModel: CourseTimeTableViewModel by viewModels()

    val adapter = NewChaptersAdapter()

    override fun getLayoutId() = R.layout.fragment_course_timetable

    override fun initView() {
        // The list is built in code and added to the binding's root, which the cast below requires
        // to be a ViewGroup.
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        (mOpenBinding.root as android.view.ViewGroup).addView(list)
        // A null entity or null chapter list becomes an empty list, which clears the rows.
        viewModel.fetchCourseChapter(arguments?.getString(KEY_COURSE_ID) ?: "").observe(viewLifecycleOwner) { entity ->
            val chapters = entity?.chapters ?: emptyList()
            // Only an upcast: setNewData takes MultiItemEntity items, and each chapter is one,
            // typed as the title row.
            adapter.setNewData(chapters.map { it as MultiItemEntity })
        }
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: String?) = CourseTimetableFragment().apply {
            // The id is kept in the arguments so it survives recreation; initView reads it back
            // with an empty-string fallback.
            arguments = Bundle().apply { putString(KEY_COURSE_ID, courseId) }
        }
    }
}
