package com.zenlazo.yixiaoerguo.new_ui.college.national_line

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.databinding.ItemRvNationalLineBinding
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.getBinding
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NationalLineModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.SubstanceModel

class NationalLineAdapter(layoutResId: Int, data: MutableList<NationalLineModel>?) :
    BaseQuickAdapter<NationalLineModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Runs for every bind of a recycled row, so each view must be rewritten here or it keeps the
     * previous row's values.
     */
    override fun convert(helper: BaseViewHolder, item: NationalLineModel?) {
        val binding: ItemRvNationalLineBinding = helper.getBinding(ItemRvNationalLineBinding::bind)
        item?.let {
            // A missing name shows empty, while missing codes and area figures show "--".
            binding.tvSpecialName.text = it.specialName ?: ""
            binding.tvSpecialCode.text = it.specialCode ?: "--"

            // 前两个地区依次填入 A、B 两栏
            val subList = it.substance
            // Only the first two entries are shown. A missing entry, or a null list, leaves its
            // column empty, as a new row shows it.
            val city = subList?.getOrNull(0)
            bindAreaTexts(city, binding.tvAreaTypeA, binding.tvTotalA, binding.tvSingleFullA, binding.tvSingleOverA)
            val city2 = subList?.getOrNull(1)
            bindAreaTexts(city2, binding.tvAreaTypeB, binding.tvTotalB, binding.tvSingleFullB, binding.tvSingleOverB)
            binding.tvSpecialCode.text = it.specialCode ?: "--"
        }
    }

    private fun bindAreaTexts(
        model: SubstanceModel?,
        tvAreaType: TextView,
        tvTotal: TextView,
        tvSingleFull: TextView,
        tvSingleOver: TextView
    ) {
        // A null model empties the four views, so none keeps the text of an earlier row.
        model?.let {
            tvAreaType.text = it.areaTypeName ?: "--"
            tvTotal.text = it.total ?: "--"
            tvSingleFull.text = it.singleFull ?: "--"
            tvSingleOver.text = it.singleOver ?: "--"
        } ?: listOf(tvAreaType, tvTotal, tvSingleFull, tvSingleOver).forEach { it.text = "" }
    }


}
