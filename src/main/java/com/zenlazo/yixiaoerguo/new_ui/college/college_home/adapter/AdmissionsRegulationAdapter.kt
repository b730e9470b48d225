/*
 * Binds each admission regulation row, leaving blank whatever the item lacks.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsRegulation

/** The rows of a college's admission regulations: title and year. */
class AdmissionsRegulationAdapter(data: MutableList<AdmissionsRegulation>?) :
    BaseQuickAdapter<AdmissionsRegulation, BaseViewHolder>(R.layout.item_rv_admissions_regulation, data) {

    override fun convert(helper: BaseViewHolder, item: AdmissionsRegulation?) {
        helper.setText(R.id.tvRegulationTitle, item?.title ?: "")
        // Only a positive year is shown, with 年 appended: 3 gives 3年, while a null, zero or
        // negative year leaves the text empty.
        helper.setText(R.id.tvRegulationYear, if ((item?.year ?: 0) > 0) "${item?.year}年" else "")
    }
}
