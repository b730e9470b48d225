/*
 * Shows one college's admitting departments in a list. The college id travels in the fragment's
 * arguments under "universityId". The request waits for lazyLoad rather than running when the view
 * is created.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragAdmissionsDepartmentBinding
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsDepartmentAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsDepartmentViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The college home's departments tab: each admitting department, expanding to its majors. */
@AndroidEntryPoint
class AdmissionsDepartmentFragment : Hilt_AdmissionsDepartmentFragment<FragAdmissionsDepartmentBinding>() {

    private val viewModel: AdmissionsDepartmentViewModel by viewModels()

    private val adapter = AdmissionsDepartmentAdapter(mutableListOf())

    companion object {
        fun newInstance(universityId: String?) = AdmissionsDepartmentFragment().apply {
            // newInstance is how the id is passed; a fragment made any other way has no arguments
            // and requests with a null id.
            arguments = Bundle().apply { putString("universityId", universityId) }
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_admissions_department

    override fun initView() {
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mOpenBinding.setAdapter(adapter)
        // Each result replaces the whole list.
        viewModel.departmentsLiveData().observe(this) { adapter.setNewData(it) }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // This key must match the one written in newInstance.
        viewModel.fetchAdmissionsDepartment(arguments?.getString("universityId"))
    }
}
