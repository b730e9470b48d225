/*
 * Binds followed entries as two row kinds, chosen from each item's type: school rows and major
 * rows. A school row shows the university logo, name, address and feature labels. A major row
 * shows a select toggle, the university logo, the university name with a department suffix, and a
 * code-prefixed major name. A null item or type maps to NONE, which inflates the school layout,
 * but convert binds only the SCHOOL and MAJOR cases, so NONE rows stay unbound. School label taps
 * are routed to the row's item click, while the select icon is registered as a child click for the
 * host to handle.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemRvFindCollegeBinding
import com.zenlazo.yixiaoerguo.databinding.ItemRvMyFollowMajorsBinding
import com.zenlazo.yixiaoerguo.new_beans.FlexLabel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow
import com.zenlazo.yixiaoerguo.new_enum.FlexLabelType
import com.zenlazo.yixiaoerguo.new_enum.FollowItemType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.flexLayoutManager
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.getBinding
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.FlexLabelAdapter
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class FollowCollegeMajorsAdapter(data: MutableList<CollegeMajorFollow>?) :
    BaseQuickAdapter<CollegeMajorFollow, BaseViewHolder>(data) {
    init {
        multiTypeDelegate = object : MultiTypeDelegate<CollegeMajorFollow>() {
            // A null item, or an item whose type is null, falls back to NONE.value so that a
            // registered layout always exists.
            override fun getItemType(item: CollegeMajorFollow?): Int {
                return item?.type ?: FollowItemType.NONE.value
            }
        }
        // NONE and SCHOOL share one layout, so only the view type, not the layout, tells them
        // apart in convert.
        multiTypeDelegate!!.registerItemType(FollowItemType.NONE.value, R.layout.item_rv_find_college)
        multiTypeDelegate!!.registerItemType(FollowItemType.SCHOOL.value, R.layout.item_rv_find_college)
        multiTypeDelegate!!.registerItemType(FollowItemType.MAJOR.value, R.layout.item_rv_my_follow_majors)
    }

    override fun convert(helper: BaseViewHolder, item: CollegeMajorFollow?) {

        if(helper.itemViewType== FollowItemType.SCHOOL.value){
            val binding = helper.getBinding(ItemRvFindCollegeBinding::bindView)
            binding.executePendingBindings()
            ViewUtils.setRoundBackground(binding.constraintRoot, "#ffffff", 10f)
            if (item != null) {
                val transform= CircleTransform(mContext)
                val uni = item.university
                ImageLoader.load(uni?.logo_img, binding.imageView, transform)
                // tvCollegeName 和 tvCollegeLocation
                binding.titleView.text = uni?.name ?: ""
                // A missing address, or a missing address name, shows an empty subtitle rather
                // than leaving old text in a recycled view.
                binding.subtitleView.text = uni?.address?.name ?: ""

                // 标签列表
                val labels: MutableList<FlexLabel> = mutableListOf()
                // School rows get only feature labels, in list order. An empty or null feature
                // list leaves the label list empty.
                uni?.features?.forEach { f ->
                    labels.add(FlexLabel(f.id,FlexLabelType.COLLEGE_REPOS.value,f.name,"#ff7f46","#FFFAF8"))
                }
                val labelAdapter = FlexLabelAdapter(labels)
                labelAdapter.onItemClickListener = object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                        view: View,
                        position: Int
                    ) {
                        // The header count is subtracted to turn the layout position into a data
                        // index. For example, layout position 2 with one header gives index 1.
                        val idx = helper.layoutPosition - headerLayoutCount
                        setOnItemClick(helper.itemView, idx)
                    }
                }
                binding.recyclerView.layoutManager = flexLayoutManager(mContext)
                binding.recyclerView.adapter = labelAdapter
                // Nested scrolling is turned off so the label list does not take scroll gestures
                // from the outer list.
                binding.recyclerView.isNestedScrollingEnabled = false
            }

        }else if(helper.itemViewType==FollowItemType.MAJOR.value){
            val binding = helper.getBinding(ItemRvMyFollowMajorsBinding::bind)
            ViewUtils.setRoundBackground(binding.constraintRoot, "#ffffff", 10f)
            if(item!=null){
            // The selected state is reset from the item on every bind, so a recycled row never
            // shows a stale toggle.
            binding.ivSelect.isSelected=item.isSelected
            // Registering ivSelect as a child click sends its taps to the outer adapter's
            // child-click listener. Changing item.isSelected is left to that listener.
            helper.addOnClickListener(R.id.ivSelect)

                val uni = item.major?.university
                val transform= CircleTransform(mContext)
                ImageLoader.load(uni?.logoImg,binding.imageView, transform)
                // tvCollegeName: "uni.name(dep.name)" 或 "(dep.name)"
                val uniName = uni?.name ?: ""
                // A department "Law" becomes "(Law)", and a null or blank name becomes "". With a
                // null university the line is just "(Law)".
                val depPart = item.major?.department?.name?.let { if (it.isNotBlank()) "($it)" else "" } ?: ""
                ViewUtils.setNameWithSuffix(binding.tvCollegeName,uniName,depPart,"#666666")
                // tvMajorCodeName: "code-name" 或 "name"
                val code = item.major?.code
                // A code "0809" with name "Physics" gives "0809-Physics". A null or blank code
                // gives just "Physics".
                val prefix = if (!code.isNullOrBlank()) "$code-" else ""
                val name = item.major?.name ?: ""
                val majorText = prefix + name


                binding.tvMajorCodeName.text = majorText

            }
        }


    }
}
