/*
 * Binds each retest score line row: the data binding first, then rounded backgrounds, the major
 * label, the total score and four subject scores. For the total and each subject, a second
 * "higher" text shows the difference only when it is positive.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.binding.ItemRvRetestScoreLineBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.RetestScoreLine
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.bindHolder
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class RetestScoreLineAdapter(layoutResId: Int , data: MutableList<RetestScoreLine>?) :
    BaseQuickAdapter<RetestScoreLine, BaseViewHolder>(layoutResId,data) {
    /**
     * Writes "label:score" into the subject text, where a score of zero or less prints as a dash.
     * For example, 65 gives "政治:65" and 0 gives "政治:-".
     */
    private fun bindSubjectScore(tvSubject: TextView, tvSubjectHigherScore: TextView, subjectName: String, score: Int, higherScore: Int) {
        tvSubject.text = StringBuilder().append(subjectName).append(':').append(if (score > 0) score else null ?: "-").toString()
        // Hiding first and showing only for a positive difference resets visibility left over from
        // a recycled row. A difference of zero or less stays hidden.
        tvSubjectHigherScore.visibility = View.GONE
        if (higherScore > 0) {
            tvSubjectHigherScore.text = higherScore.toString()
            tvSubjectHigherScore.visibility = View.VISIBLE
        }
    }

    override fun convert(helper: BaseViewHolder, item: RetestScoreLine?) {
        val binding = helper.bindHolder(ItemRvRetestScoreLineBinding::bind)
        binding.retestScoreLine = item
        binding.executePendingBindings()
        // The backgrounds are set again on every bind, each with its own colour and corner radius.
        ViewUtils.setRoundBackground(binding.clTotal, "#ffffff", 10f)
        ViewUtils.setRoundBackground(binding.clSubjects, "#F6F6F6", 5f)
        item?.let { data ->
            binding.tvMajors.text = "${data.specialName}[${data.specialCode}]"
            binding.tvTotalScore.text = data.total.toString()
            binding.tvHigherTotalScore.visibility = View.GONE
            if (data.diffTotal > 0) {
                binding.tvHigherTotalScore.text = data.diffTotal.toString()
                binding.tvHigherTotalScore.visibility = View.VISIBLE
            }
            bindSubjectScore(binding.clPolitics.tvSubjectName,binding.clPolitics.tvSubjectHigherScore,"政治",data.politics,data.diffPolitics,)
            bindSubjectScore(binding.clEnglish.tvSubjectName,binding.clEnglish.tvSubjectHigherScore,"英语",data.english,data.diffEnglish)
            bindSubjectScore(binding.clMajors1.tvSubjectName,binding.clMajors1.tvSubjectHigherScore,"专业一",data.specialOne,data.diffSpecialOne)
            bindSubjectScore(binding.clMajors2.tvSubjectName,binding.clMajors2.tvSubjectHigherScore,"专业二",data.specialTwo,data.diffSpecialTwo)

        }
    }

}
