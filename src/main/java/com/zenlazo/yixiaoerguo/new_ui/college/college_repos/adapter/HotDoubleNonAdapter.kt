/*
 * Binds university rows through data binding and fills a nested label list in each row. Each view
 * holder binds its layout once when it is created. convert then pushes the UniversityBean into the
 * binding and rebuilds the row's labels: a type label first, then one label per feature. These go
 * into a new inner adapter, and taps on them count as taps on the outer row.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter

import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.binding.HotCollegeBinding
import com.zenlazo.yixiaoerguo.new_beans.FlexLabel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_enum.FlexLabelType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.BaseBindingUtils

class HotDoubleNonAdapter(
    layoutResId: Int,
    data: List<UniversityBean>?,
) : BaseQuickAdapter<UniversityBean, HotDoubleNonAdapter.HotDoubleNonViewHolder>(layoutResId, data) {

    class HotDoubleNonViewHolder(view: View?) : BaseViewHolder(view) {
        /**
         * With a null view there is no binding, and every later binding call in convert does
         * nothing.
         */
        private var itemBinding: HotCollegeBinding? = view?.let { DataBindingUtil.bind<HotCollegeBinding>(it) }
        fun getItemBinding(): HotCollegeBinding? = itemBinding
    }

    override fun convert(helper: HotDoubleNonViewHolder, item: UniversityBean?) {
        // This runs before the null check, so a null item also clears the bound university.
        // executePendingBindings applies the change at once instead of on the next frame.
        helper.getItemBinding()?.university = item
        helper.getItemBinding()?.executePendingBindings()

        item?.let { model ->
            val flexLabel = mutableListOf<FlexLabel>()

            flexLabel.add(
                FlexLabel(
                    "",
                    FlexLabelType.COLLEGE_REPOS.value,
                    BaseBindingUtils.getTypeLabel(model.type),
                    "#4D78FF",
                    "#EDF1FD"
                )
            )

            model.features?.forEach { feature ->
                flexLabel.add(
                    FlexLabel(
                        feature.id,
                        FlexLabelType.COLLEGE_REPOS.value,
                        feature.name,
                        "#ff7f46",
                        "#FFFAF8"
                    )
                )
            }

            val flexLabelAdapter = FlexLabelAdapter(flexLabel)
            flexLabelAdapter.setOnItemClickListener { _, _, _ ->
                setOnItemClick(helper.itemView, (helper.layoutPosition - headerLayoutCount))
            }

            helper.getItemBinding()?.recyclerView?.layoutManager = BaseBindingUtils.createLayoutManager(mContext)
            helper.getItemBinding()?.recyclerView?.adapter = flexLabelAdapter
            helper.getItemBinding()?.recyclerView?.isNestedScrollingEnabled = false
        }

    }
}
