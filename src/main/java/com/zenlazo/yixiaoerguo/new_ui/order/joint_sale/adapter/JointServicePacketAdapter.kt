/*
 * Renders each service packet row as a vertical list of child service packs, rebuilding the row's
 * container on every bind. For each non-null child, convert inflates an item view and fills in its
 * selected state, title, price and clause text. It also styles the price and clause backgrounds
 * and wires two click listeners. Both listeners report through the single callback stored by
 * setChildClickCallback, so the callback must be set before taps can reach the caller.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemGroupServicePacketBinding
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.getViewBinding
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacketBean
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class JointServicePacketAdapter(layoutResId: Int, data: MutableList<ServicePacketBean>?) :
    BaseQuickAdapter<ServicePacketBean, BaseViewHolder>(layoutResId, data) {

    private var mOnServicePacketItemChildClickCallback: ClickCallback? = null

    override fun convert(helper: BaseViewHolder, item: ServicePacketBean?) {
        val binding = helper.getViewBinding { ItemGroupServicePacketBinding.bind(it) }
        item ?: return
        // Holders are recycled, so views inflated for a previously bound item must be cleared or
        // children would pile up.
        binding.container.removeAllViews()
        item.servicePacks?.forEach { servicePacketChild ->
            servicePacketChild ?: return@forEach
            // Inflated without attaching so the container's layout params apply; the view is
            // attached explicitly at the end of this block.
            mLayoutInflater.inflate(R.layout.item_rv_service_packet, binding.container, false).apply {
                val clItemContainer: ConstraintLayout = findViewById(R.id.clItemContainer)
                val ivSelect: ImageView = findViewById(R.id.ivSelect)
                val tvTitle: TextView = findViewById(R.id.tvTitle)
                val tvServicePrice: TextView = findViewById(R.id.tvServicePrice)
                val clClause: ConstraintLayout = findViewById(R.id.clClause)
                val tvClause: TextView = findViewById(R.id.tvClause)
                val tvClauseDetail: TextView = findViewById(R.id.tvClauseDetail)

                ivSelect.isSelected = servicePacketChild.isSelected

                val name = servicePacketChild.name ?: ""
                tvTitle.text = (name)

                // Shrink the currency sign relative to the amount
                tvServicePrice.text = SpannableString("￥${PriceUtils.formatPrice(servicePacketChild.price)}").apply {
                    // The span covers only index 0, the currency sign, so for "￥12.50" the sign
                    // shows at 60% of the amount's size.
                    setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                val radius = ViewUtils.dp2px(8f).toFloat()
                ViewUtils.setStrokeBackground(
                    tvServicePrice,
                    "#ffffff",
                    1,
                    "#FF7F46",
                    floatArrayOf(radius, radius, radius, radius, radius, radius, 0f, 0f)
                )

                ViewUtils.setRoundedBackground(
                    clClause,
                    "#FFF7F2",
                    8f
                )

                val clause = servicePacketChild.clause ?: ""
                tvClause.text = (clause)

                clItemContainer.setOnClickListener {
                    // This is the parent row's index into the data list, not the child's index. It
                    // is read at click time, so with one header and layoutPosition 3 the callback
                    // gets 2.
                    val adapterPosition = helper.layoutPosition - headerLayoutCount
                    mOnServicePacketItemChildClickCallback?.onItemClick(adapterPosition, servicePacketChild)
                }

                tvClauseDetail.setOnClickListener {
                    // Null name or clause arrive here as empty strings, per the defaults above.
                    mOnServicePacketItemChildClickCallback?.onClauseClick(name, clause)
                }

                binding.container.addView(this)
            }
        }
    }

    /**
     * Until this is called, the safe calls in the listeners make taps do nothing.
     */
    fun setChildClickCallback(clickCallback: ClickCallback) {
        mOnServicePacketItemChildClickCallback = clickCallback
    }
}
