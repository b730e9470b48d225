package com.zenlazo.yixiaoerguo.new_enum

/**
 * The kinds of master's degree a major offers; id is the value as the filters carry it.
 */
enum class MasterType(val value: Int, val title: String) {
    ALL(0, "全部"),
    ACADEMIC(1, "学术学位"),
    PROFESSIONAL(2, "专业学位");

    val id: String get() = value.toString()
}
