package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/** The open assembles of a course. */
class ItemAssembleDataEntity {
    var list: List<ItemAssembleDataVo>? = null
}
