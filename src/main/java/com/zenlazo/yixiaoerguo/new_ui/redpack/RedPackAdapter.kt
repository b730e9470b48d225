/*
 * Binds a mixed list of ItemRedPackVo rows for a RecyclerView through BaseQuickAdapter. The nested
 * delegate reads each item's type code, init maps that code to a layout, and convert fills the
 * views for the matching case. Title rows set two texts, and red-pack rows set amount, name,
 * description, usage rule and a selected flag.
 */
package com.zenlazo.yixiaoerguo.new_ui.redpack

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.ItemRedpackType
import com.zenlazo.yixiaoerguo.new_ui.redpack.data.ItemRedPackVo

/**
 * 红包样式
 */
class RedPackAdapter() :
    BaseQuickAdapter<ItemRedPackVo, BaseViewHolder>(null) {
    /**
     * Registration must follow the delegate assignment because registerItemType is called on the
     * multiTypeDelegate property set just above.
     */
    init {
        multiTypeDelegate = RedPackTypeDelegate()
        multiTypeDelegate
            .registerItemType(ItemRedpackType.TITLE.type, R.layout.item_redpack_title)
            .registerItemType(ItemRedpackType.REDPACK.type, R.layout.item_redpack)
            .registerItemType(ItemRedpackType.NONE.type, R.layout.item_redpack_title)
    }

    override fun convert(helper: BaseViewHolder, vo: ItemRedPackVo?) {
        vo?.let {
            when (vo.type?.type) {
                ItemRedpackType.TITLE.type -> {//标题
                    val tvTitle = helper.getView<TextView>(R.id.tvTitle)
                    tvTitle.text = vo.title?.title

                    val tvTitleDes = helper.getView<TextView>(R.id.tvTitleDes)
                    tvTitleDes.text = vo.title?.titleDes
                }
                ItemRedpackType.REDPACK.type -> {//红包
                    val clRedpackContainer =
                        helper.getView<ConstraintLayout>(R.id.clRedpackContainer)
                    val tvAmount = helper.getView<TextView>(R.id.tvAmount)
                    // Gravity is set before the null check below, so it applies even when the row
                    // returns early.
                    tvAmount.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

                    val tvWorkingCondition = helper.getView<TextView>(R.id.tvWorkingCondition)
                    val tvName = helper.getView<TextView>(R.id.tvName)
                    val tvDes = helper.getView<TextView>(R.id.tvDes)
                    val select: ImageView = helper.getView(R.id.ivSelect)

                    // A red-pack row without redpackVo returns here, after the view lookups but
                    // before any text or visibility is set.
                    val redpackVo = vo.redpackVo ?: return

                    tvAmount.text = redpackVo.amount
                    // Null and empty descriptions both hide the view. VISIBLE is set again on the
                    // other path because a recycled holder may still be GONE from an earlier row.
                    if (redpackVo.des.isNullOrEmpty()) {
                        tvDes.visibility = View.GONE
                    } else {
                        tvDes.visibility = View.VISIBLE
                        tvDes.text = redpackVo.des
                    }
                    tvName.text = redpackVo.name
                    tvWorkingCondition.text = redpackVo.useRule
                    // The text is assigned before this check, so an empty rule is also written
                    // into the hidden view.
                    if (redpackVo.useRule.isNullOrEmpty()) {
                        tvWorkingCondition.visibility = View.GONE
                    } else {
                        tvWorkingCondition.visibility = View.VISIBLE
                    }
                    // A null isSelect counts as not selected. Both branches write the state, so a
                    // recycled view never keeps the previous row's value.
                    if (redpackVo.isSelect == true) {
                        select.isSelected = true
                    } else {
                        select.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * Supplies the view-type code that the base adapter uses to pick one of the layouts registered
     * in init.
     */
    class RedPackTypeDelegate : MultiTypeDelegate<ItemRedPackVo>() {
        override fun getItemType(vo: ItemRedPackVo?): Int {
            // Items without a type fall back to NONE, which uses the title layout and binds nothing.
            return vo?.type?.type ?: ItemRedpackType.NONE.type
        }
    }
}
