package com.zenlazo.yixiaoerguo.new_ui.course_detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacket
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import dagger.hilt.android.AndroidEntryPoint

/** The frame that holds a course's service packages on its detail page: a box a package, ticked to buy it with the course. */
@AndroidEntryPoint
class ViewCourseDetailServicePackage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Hilt_ViewCourseDetailServicePackage(context, attrs, defStyle) {

    /** Shows the packages; each tick hands over the ids of those ticked. */
    fun setPackets(packets: List<ServicePacket>, onChosen: (List<String>) -> Unit) {
        removeAllViews()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        packets.forEach { packet ->
            column.addView(CheckBox(context).apply {
                text = "${packet.name}  +￥${PriceUtils.formatPrice(packet.price)}"
                isChecked = packet.isSelected
                setOnCheckedChangeListener { _, checked ->
                    packet.isSelected = checked
                    onChosen(packets.filter { it.isSelected }.mapNotNull { it.id })
                }
            })
        }
        addView(column)
    }
}
