package com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.FlexLabel
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * The small coloured labels of a college row (its type and features), each in its own text and
 * background colour.
 */
class FlexLabelAdapter(data: MutableList<FlexLabel>?) :
    BaseQuickAdapter<FlexLabel, BaseViewHolder>(R.layout.item_flex_label, data) {

    override fun convert(helper: BaseViewHolder, item: FlexLabel?) {
        val label = helper.itemView as TextView
        label.text = item?.name
        item?.textColor?.let { label.setTextColor(Color.parseColor(it)) }
        ViewUtils.setRoundBackground(label, item?.bgColor ?: "#F6F6F6", 3f)
    }
}
