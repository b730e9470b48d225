/*
 * Shows the fragment_empty layout with no view setup of its own; its base class is generated by
 * Hilt.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentEmptyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmptyFragment : Hilt_EmptyFragment<FragmentEmptyBinding>() {

    override fun getLayoutId() = R.layout.fragment_empty

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {

    }
}
