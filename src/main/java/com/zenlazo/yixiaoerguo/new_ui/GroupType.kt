package com.zenlazo.yixiaoerguo.new_ui

/**
 * The kind of group a course's study group entry joins, by the type number the group API sends.
 */
enum class GroupType(val value: Int) {
    ADDTEACHER(1),
    ADDWECHATGROUP(2),
    ADDQQGROUP(4)
}
