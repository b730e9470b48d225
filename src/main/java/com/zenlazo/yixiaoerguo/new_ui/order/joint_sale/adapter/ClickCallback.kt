package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.adapter

import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacket

/** Taps on a service pack row: the row itself (by its group's position), or its clause's details. */
interface ClickCallback {
    fun onItemClick(position: Int, servicePacket: ServicePacket)
    fun onClauseClick(title: String, content: String)
}
