/*
 * Binds one CollegeAddress per row of a list adapter. The name goes into one text view, and an
 * area badge gets a label and a rounded background whose color is picked from the item's type. The
 * select icon and the name color both follow the item's isSelected flag.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.address

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeAddress
import com.zenlazo.yixiaoerguo.new_enum.UniversityAreaType
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class AddressFilterAdapter(layoutResId: Int, data: MutableList<CollegeAddress>?) : BaseQuickAdapter<CollegeAddress, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CollegeAddress?) {
        // A null item skips all binding, so a recycled row keeps whatever the previous item set.
        item?.let {
            val addressName = it.name?.takeIf { n -> n.isNotBlank() } ?: ""
            val tvAddressName = helper.getView<TextView>(R.id.tvAddressName)
            tvAddressName.text = addressName
            val tvAreaType = helper.getView<TextView>(R.id.tvAreaType)
            // A type that matches none of the three area values gets the same color as A_AREA.
            var bgColor = when (it.type) {
                UniversityAreaType.A_AREA.value -> {
                    "#9FA0B5"
                }
                UniversityAreaType.B_AREA.value -> {
                    "#B7B7B7"
                }
                UniversityAreaType.OTHER_AREA.value -> {
                    "#FF7F46"
                }
                else -> {
                    "#9FA0B5"
                }
            }
            // A null or blank typeName falls back to the fixed label below.
            var areaName = it.typeName?.takeIf { n-> n.isNotBlank() }
            if (areaName == null) {
                areaName = "其他"
            }
            tvAreaType.text = areaName
            ViewUtils.setRoundBackground(tvAreaType, bgColor, 2.5f)
            val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            ivSelect.isSelected = it.isSelected
            // Both branches set a color, so a reused row never keeps the last item's highlight.
            val addressNameColor = if (it.isSelected) R.color.color_ff7f46 else R.color.color_333333
            tvAddressName.setTextColor(ContextCompat.getColor(mContext, addressNameColor))
        }
    }

}
