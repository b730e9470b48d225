package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** The service packs offered for one course. */
class ServicePacketBean {
    var courseId: String? = null
    var servicePacks: List<ServicePacket>? = null
}
