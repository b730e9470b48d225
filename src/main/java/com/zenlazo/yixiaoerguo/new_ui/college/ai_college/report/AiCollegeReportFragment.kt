/*
 * Observes the shared AiCollegeViewModel's report data and lists each recommended university with
 * its department, score and year, plus the total count. A REFRESH result replaces the list, and
 * any other load type appends to it.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.report

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.FragmentAiReportBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModel
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportFragment

/** The smart college finder's report: how many colleges it recommends, and each with its score line. */
class AiCollegeReportFragment : BaseSupportFragment<FragmentAiReportBinding>() {

    /**
     * Activity-scoped, so it is the same instance the score step filled before showing this page.
     */
    private val aiViewModel: AiCollegeViewModel by activityViewModels()

    private val adapter = object : BaseQuickAdapter<UniversityBean, BaseViewHolder>(R.layout.item_ai_report_university, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: UniversityBean) {
            helper.setText(R.id.tvUniversityName, item.name)
            helper.setText(R.id.tvCollegeName, item.departmentName)
            // A missing score or year shows as an empty string rather than "null".
            helper.setText(R.id.tvScore, item.score?.toString() ?: "")
            helper.setText(R.id.tvYear, item.year?.toString() ?: "")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_ai_report

    override fun initView() {
        val root = mOpenBinding.root
        val list = root.findViewById<RecyclerView>(R.id.rvAiReport)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        aiViewModel._AiUniversityVoLiveData.observe(this) {
            // A null university list counts as empty, so a refresh with none clears the rows.
            val universities = it.universityList.orEmpty()
            if (it.loadType == RefreshOrLoadType.REFRESH) adapter.setNewData(universities.toMutableList()) else adapter.addData(universities)
            // The count comes from totalLength, not the number of rows, so it keeps the full total
            // while pages are appended. A null total shows 0.
            root.findViewById<TextView>(R.id.tvAiReportNum).text = getString(R.string.ai_college_report_num, it.totalLength ?: 0)
        }
    }
}
