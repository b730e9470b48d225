package com.zenlazo.yixiaoerguo.new_ui.order.order.data

import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity

/** One extra course group offered with a course: its name, price and the courses it adds. */
class Group2 {
    var id: String? = null
    var name: String? = null
    var cash: Double? = null
    var courses: List<OrderOkEntity.CoursesBean>? = null
    var isSelect: Boolean = false
}
