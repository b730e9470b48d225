package com.zenlazo.yixiaoerguo.new_ui.order.order.data

/** The invitation-code row of the order page: the deduction it gave, or the hint to enter one. */
class SchoolInvitationVo {
    var tvPrice1: String? = null
    var tvHint1: String? = null
}
