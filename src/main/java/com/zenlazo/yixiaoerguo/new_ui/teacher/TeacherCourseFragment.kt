/*
 * Lists a teacher's courses in pages: initView wires the list to the adapter, reads the teacher id
 * that newInstance put in the arguments, and feeds each paging snapshot from the view model into
 * the adapter.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentTeacherCourseBinding
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.TeacherCourseAdapter
import com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherCourseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The teacher's courses on sale, a page at a time; a row opens the course. */
@AndroidEntryPoint
class TeacherCourseFragment : Hilt_TeacherCourseFragment<FragmentTeacherCourseBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(teacherId: String?) = TeacherCourseFragment().apply {
            // A null id is stored as null; initView then falls back to an empty id.
            arguments = Bundle().apply { putString(TeacherDetailActivity.KEY_TEACHER_ID, teacherId) }
        }
    }

    private val viewModel: TeacherCourseViewModel by viewModels()

    private val adapter = TeacherCourseAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_teacher_course

    override fun initView() {
        mOpenBinding.courseList.layoutManager = LinearLayoutManager(context)
        mOpenBinding.courseList.adapter = adapter
        val teacherId = arguments?.getString(TeacherDetailActivity.KEY_TEACHER_ID) ?: ""
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData when a newer snapshot arrives, and
            // collection stops when the fragment's view is destroyed.
            viewModel.loadCourses(teacherId, HashMap()).collectLatest { adapter.submitData(it) }
        }
    }
}
