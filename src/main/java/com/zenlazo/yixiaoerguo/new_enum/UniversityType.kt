/*
 * University types numbered 1 to 7 with labels; BaseBindingUtils.getTypeLabel looks them up by
 * number.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class UniversityType(val value: Int, val title: String) {
    COMPREHENSIVE(1, "综合类"),
    SCIENCE_ENGINEERING(2, "理工类"),
    NORMAL(3, "师范类"),
    FINANCE(4, "财经类"),
    MEDICINE(5, "医药类"),
    LANGUAGE(6, "语言类"),
    ART(7, "艺术类")
}
