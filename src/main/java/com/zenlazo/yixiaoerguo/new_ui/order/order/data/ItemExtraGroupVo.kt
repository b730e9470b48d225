package com.zenlazo.yixiaoerguo.new_ui.order.order.data

import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity

/** The extra course group chosen on the order page, with the courses it adds. */
class ItemExtraGroupVo {
    var courses: List<OrderOkEntity.CoursesBean>? = null
    var isSelect: Boolean = false
}
