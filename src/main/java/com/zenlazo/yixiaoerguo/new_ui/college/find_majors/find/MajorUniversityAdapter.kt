/*
 * Binds each MajorUniversity row as a white rounded card showing the university through data
 * binding, a name line, and a nested flex-wrapped label list. The name line joins the university
 * name with the department in parentheses. The label list starts with one blue type label,
 * followed by one orange label per feature. Tapping any label calls the outer adapter's
 * setOnItemClick for the row, so label taps behave like taps on the row itself.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.databinding.ItemRvMajorUniversityBinding
import com.zenlazo.yixiaoerguo.new_beans.FlexLabel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorUniversity
import com.zenlazo.yixiaoerguo.new_enum.FlexLabelType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.flexLayoutManager
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.getBinding
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.getTypeLabel
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.FlexLabelAdapter
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class MajorUniversityAdapter(layoutResId: Int, data: MutableList<MajorUniversity>?) :
    BaseQuickAdapter<MajorUniversity, BaseViewHolder>(layoutResId, data) {




    override fun convert(helper: BaseViewHolder, item: MajorUniversity?) {
        val binding = helper.getBinding(ItemRvMajorUniversityBinding::bind)
        // The background is applied on every bind, before the null check, so even a null item gets
        // the card styling.
        ViewUtils.setRoundBackground(binding.constraintRoot, "#ffffff", 10f)
        if (item != null) {
            binding.university = item.university
            binding.executePendingBindings()

            val uni = item.university
            val name = uni?.name ?: ""
            // A department "Medicine" becomes "(Medicine)", and a null or blank name becomes "".
            // The result is appended with no space, e.g. "X University(Medicine)".
            val dep = item.department?.name?.let { if (it.isNotBlank()) "($it)" else "" } ?: ""
            val collegeName = name + dep
            binding.tvCollegeName.text = collegeName
            // 标签列表
            val labels: MutableList<FlexLabel> = mutableListOf()
            uni?.let {
                // The type label, with an empty id, is added only when the university is non-null.
                // Feature labels follow it in their list order.
                labels.add(FlexLabel("",FlexLabelType.COLLEGE_REPOS.value,getTypeLabel(it.type),"#4D78FF","#EDF1FD"))
                it.features?.forEach { feature ->
                    labels.add(FlexLabel(feature.id,FlexLabelType.COLLEGE_REPOS.value,feature.name,"#ff7f46","#FFFAF8"))
                }
            }

            // A fresh label adapter is built on every bind, so a recycled holder never keeps the
            // previous row's labels.
            val labelAdapter = FlexLabelAdapter(labels)
            labelAdapter.onItemClickListener = object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // Subtracting the header count turns the holder's layout position into a data
                    // index. For example, layout position 3 with one header gives index 2. The
                    // clicked label's own position is ignored.
                    val index = helper.layoutPosition - headerLayoutCount
                    setOnItemClick(helper.itemView, index)
                }
            }

            binding.rvLabel.layoutManager = flexLayoutManager(mContext)
            binding.rvLabel.adapter = labelAdapter
            // Disabling nested scrolling keeps the inner label list from taking scroll gestures
            // meant for the outer list.
            binding.rvLabel.isNestedScrollingEnabled = false
        }
    }
}
