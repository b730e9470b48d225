package com.zenlazo.yixiaoerguo.new_enum

enum class MasterType(val value: Int, val title: String) {
    ALL(0, "全部"),
    ACADEMIC(1, "学术学位"),
    PROFESSIONAL(2, "专业学位")
}
