package com.zenlazo.yixiaoerguo.new_ui.order.order.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.JointSaleExtraGroupAction
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.Group2
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.PriceUtils

/**
 * The extra groups of the extras popup, one row each: the group's first course, its name and
 * price, and a check that shows whether the group is chosen. A tap goes to the listener.
 */
class ExtrasAdapter2(context: Context, private val extraGroupAction: JointSaleExtraGroupAction) :
    BaseQuickAdapter<Group2, BaseViewHolder>(R.layout.item_extra_course2, null) {

    interface OnGroupClickListener {
        fun onGroupClick(group: Group2)
    }

    private var listener: OnGroupClickListener? = null

    fun setOnGroupClickListener(listener: OnGroupClickListener) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: Group2?) {
        if (item == null) return
        item.courses?.firstOrNull()?.image?.url?.let { ImageLoader.load(it, helper.getView<ImageView>(R.id.ivCourseImg)) }
        helper.setText(R.id.tvCourseName, item.name)
        helper.setText(R.id.tvSelling, "￥" + PriceUtils.format(item.cash ?: 0.0))
        helper.getView<ImageView>(R.id.ivCheck).isSelected = item.isSelect
        helper.itemView.setOnClickListener { listener?.onGroupClick(item) }
    }
}
