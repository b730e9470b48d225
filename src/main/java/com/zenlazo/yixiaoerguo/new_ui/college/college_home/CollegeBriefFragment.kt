package com.zenlazo.yixiaoerguo.new_ui.college.college_home

import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CollegeHomeBaseBinding
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.CollegeHomeSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The college home's brief tab: the introduction the home page has fetched. */
@AndroidEntryPoint
class CollegeBriefFragment : Hilt_CollegeBriefFragment<CollegeHomeBaseBinding>() {

    private val sharedViewModel: CollegeHomeSharedViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.frag_college_introduction

    override fun initView() {
        mOpenBinding.setViewModel(sharedViewModel)
        // The layout's binding binds no text of its own: the introduction is set as it arrives.
        sharedViewModel.collegeIntroduction.observe(viewLifecycleOwner) { mOpenBinding.tvIntroduction.text = it }
    }
}
