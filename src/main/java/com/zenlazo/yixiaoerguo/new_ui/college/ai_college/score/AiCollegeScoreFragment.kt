/*
 * Reads the expected score. On Next it starts three requests on the shared view model and then
 * shows the report page. The report request uses REFRESH, so the report list is replaced rather
 * than appended.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.score

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.AiScoreFragmentBinding
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModel
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint

/**
 * Step 4 of the smart college finder: the expected score. With it the AI report is asked for (and
 * counted) and the report page shown.
 */
@AndroidEntryPoint
class AiCollegeScoreFragment : Hilt_AiCollegeScoreFragment<AiScoreFragmentBinding>() {

    private val aiViewModel: AiCollegeViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_ai_score

    override fun initView() {
        val root = mOpenBinding.root
        mOpenBinding.tvTitle.setText(R.string.ai_college_score_title)
        root.findViewById<TextView>(R.id.tvCurrentPageNum).text = "4"
        root.findViewById<TextView>(R.id.tvTotalPageNum).setText(R.string.ai_college_total_pages)
        mOpenBinding.titleBar.tvNext.setText(R.string.ai_college_next)
        mOpenBinding.titleBar.tvNext.setOnClickListener {
            // Only a whole number passes: "580" gives 580, while "", "580.5" or "abc" give null. A
            // null shows a toast and nothing else happens.
            val score = mOpenBinding.inputField.text.toString().trim().toIntOrNull()
            if (score == null) {
                ToastUtils2.show(getString(R.string.ai_college_score_empty))
                return@setOnClickListener
            }
            // Stored before the calls below, so each of them sees the new score.
            aiViewModel.score = score
            aiViewModel.artificialAsync()
            aiViewModel.putAiCountAsync()
            aiViewModel.fetchUniversitiesAiAsync(RefreshOrLoadType.REFRESH)
            // Switches page right away without waiting for the requests; the report fills in when
            // its data arrives.
            aiViewModel.mutableShowHideFragment().value = 4
        }
    }
}
