/*
 * Binds each UniversityBean into a card on a white background with rounded corners, and fills a
 * nested list of labels under it. The first label always comes from the university's type and is
 * followed by one orange label per feature. A click on any label is turned into a click on the
 * whole university row, so the item click listener set on this adapter handles both.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.binding.ItemRvFindCollegeBinding
import com.zenlazo.yixiaoerguo.new_beans.FlexLabel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_enum.FlexLabelType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.FlexLabelAdapter
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class FindCollegeAdapter(layoutResId: Int, data: MutableList<UniversityBean>?) :
    BaseQuickAdapter<UniversityBean, FindCollegeAdapter.FindCollegeViewHolder>(layoutResId, data) {

    /**
     * executePendingBindings applies the new university at once, so a recycled row does not
     * briefly show the previous item's data.
     */
    override fun convert(helper: FindCollegeViewHolder, item: UniversityBean?) {
        helper.itemBinding?.university = item
        helper.itemBinding?.executePendingBindings()
        helper.itemBinding?.constraintRoot?.let { ViewUtils.setRoundBackground(it, "#ffffff", 10f) }

        item?.let {
            val list = mutableListOf<FlexLabel>()
            // The type label has an empty id and is added before the features, so it always shows
            // first; with null features it is the only label.
            list.add(FlexLabel("", FlexLabelType.COLLEGE_REPOS.value, BaseBindingUtils.getTypeLabel(it.type), "#4D78FF", "#EDF1FD"))
            it.features?.forEach { feature ->
                list.add(FlexLabel(feature.id, FlexLabelType.COLLEGE_REPOS.value, feature.name, "#ff7f46", "#FFFAF8"))
            }
            // A fresh label adapter is built on every bind, so a recycled row never keeps the
            // previous university's labels or listener.
            val adapter = FlexLabelAdapter(list)
            // A click on a label is forwarded as a click on the whole college item
            adapter.setOnItemClickListener { _, _, _ ->
                val position = helper.layoutPosition - headerLayoutCount
                setOnItemClick(helper.itemView, position)
            }
            helper.itemBinding?.recyclerView?.layoutManager = BaseBindingUtils.createLayoutManager(mContext)
            helper.itemBinding?.recyclerView?.adapter = adapter
            // With nested scrolling off, the inner label list does not take scroll gestures away
            // from the outer list.
            helper.itemBinding?.recyclerView?.isNestedScrollingEnabled = false
        }
    }

    class FindCollegeViewHolder(view: View?) : BaseViewHolder(view) {
        /**
         * Null when the view is null; every use in convert is null-safe, so such a row is simply
         * left unbound.
         */
        val itemBinding = view?.let { DataBindingUtil.bind<ItemRvFindCollegeBinding>(it) }
    }
}
