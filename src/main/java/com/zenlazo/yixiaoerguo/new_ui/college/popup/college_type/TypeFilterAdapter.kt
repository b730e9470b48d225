/*
 * Binds each CollegeType to a rounded name label whose text colour and background both switch on
 * isSelected.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.college_type

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeType
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/** The college types of the type filter; a chosen one is drawn orange. */
class TypeFilterAdapter(layoutResId: Int, data: MutableList<CollegeType>?) :
    BaseQuickAdapter<CollegeType, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CollegeType?) {
        // A null item skips binding, so the recycled view keeps its old content.
        item ?: return
        val name = helper.getView<TextView>(R.id.tvTypeName)
        name.text = item.name ?: ""
        name.setTextColor(ContextCompat.getColor(mContext, if (item.isSelected) R.color.color_ff7f46 else R.color.color_333333))
        // The background is set on every bind with radius 4, so a recycled row never keeps the
        // other state's fill.
        ViewUtils.setRoundBackground(name, if (item.isSelected) "#FFFAF8" else "#F4F6FA", 4f)
    }
}
