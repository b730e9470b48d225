/*
 * Row kinds numbered 0 to 3 in declaration order, with NONE last as 3.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class DisciplinesItemType(val value: Int) {
    DISCIPLINES(0),
    FIRST_DISCIPLINES(1),
    ADMISSIONS_MAJORS(2),
    NONE(3)
}
