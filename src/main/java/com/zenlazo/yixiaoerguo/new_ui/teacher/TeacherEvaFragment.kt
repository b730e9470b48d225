/*
 * Lists the evaluations of a teacher's courses in pages: initView builds a list in code, reads the
 * teacher id set by newInstance, and feeds the view model's paging snapshots into the adapter.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.FragmentTeacherEvaBinding
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.TeacherEvaluateAdapter
import com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherEvaViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The evaluations of the teacher's courses, a page at a time. */
@AndroidEntryPoint
class TeacherEvaFragment : Hilt_TeacherEvaFragment<FragmentTeacherEvaBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(teacherId: String?) = TeacherEvaFragment().apply {
            arguments = Bundle().apply { putString(TeacherDetailActivity.KEY_TEACHER_ID, teacherId) }
        }
    }

    private val viewModel: TeacherEvaViewModel by viewModels()

    private val adapter = TeacherEvaluateAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_teacher_eva

    override fun initView() {
        // The list is made here and added to the layout's root, which the cast requires to be a
        // ViewGroup.
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        (mOpenBinding.root as ViewGroup).addView(list)
        // A missing or null id becomes empty.
        val teacherId = arguments?.getString(TeacherDetailActivity.KEY_TEACHER_ID) ?: ""
        viewLifecycleOwner.lifecycleScope.launch {
            // A newer snapshot cancels the previous submitData; collection ends with the
            // fragment's view.
            viewModel.loadEvaluations(teacherId, HashMap()).collectLatest { adapter.submitData(it) }
        }
    }
}
