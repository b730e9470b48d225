/*
 * Binds each CollegeFeature to a filter row: its name, a text colour and the check image's
 * selected state, the last two following isSelected.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.college_level

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeFeature

/** The college levels of the level filter, each with its check mark. */
class LevelFilterAdapter(layoutResId: Int, data: MutableList<CollegeFeature>?) :
    BaseQuickAdapter<CollegeFeature, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CollegeFeature?) {
        // A null item skips binding, so the recycled row keeps what it showed last.
        item ?: return
        val name = helper.getView<TextView>(R.id.tvAddressName)
        name.text = item.name ?: ""
        // Chosen rows use color_ff7f46 and the others color_333333; a null name is shown as empty
        // text.
        name.setTextColor(ContextCompat.getColor(mContext, if (item.isSelected) R.color.color_ff7f46 else R.color.color_333333))
        // The area-type label is hidden on every level row.
        helper.getView<TextView>(R.id.tvAreaType).visibility = View.GONE
        helper.getView<ImageView>(R.id.ivSelect).isSelected = item.isSelected
    }
}
