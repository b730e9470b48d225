/*
 * Adds two TextViews in code to the top and bottom slots of its layout, then fills them from
 * MajorIntroductionViewModel's introduction once lazyLoad has requested it by major id.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragMajorIntroductionBinding
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorIntroductionViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The major's introduction: its name on top, the text below. */
@AndroidEntryPoint
class MajorIntroductionFrag : Hilt_MajorIntroductionFrag<FragMajorIntroductionBinding>() {

    companion object {
        fun newInstance(majorId: String?): MajorIntroductionFrag {
            val frag = MajorIntroductionFrag()
            frag.arguments = Bundle().apply { putString("majorId", majorId) }
            return frag
        }
    }

    private val viewModel: MajorIntroductionViewModel by viewModels()

    private lateinit var tvName: TextView

    private lateinit var tvContent: TextView

    override fun getLayoutId(): Int = R.layout.frag_major_introduction

    override fun initView() {
        // Created before the observer is registered because the observer writes into them; a
        // lateinit read before this would throw.
        tvName = TextView(context).apply { textSize = 16f }
        mOpenBinding.top.root.addView(tvName)
        // Placeholder shown until the introduction arrives.
        tvContent = TextView(context).apply { text = "内容持续更新中..." }
        mOpenBinding.bottom.root.addView(tvContent)
        viewModel.introduction.observe(viewLifecycleOwner) {
            tvName.text = it.name ?: ""
            // A null or blank content, such as "  ", brings the placeholder back instead of an
            // empty view.
            tvContent.text = if (it.content.isNullOrBlank()) "内容持续更新中..." else it.content
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // With no major id no request is made and the placeholder stays.
        arguments?.getString("majorId")?.let { viewModel.loadIntroduction(it) }
    }
}
