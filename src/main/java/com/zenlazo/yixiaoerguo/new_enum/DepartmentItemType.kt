/*
 * Row kinds numbered 0 and 1: a department row or a majors row.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class DepartmentItemType(val value: Int) {
    DEPARTMENT(0),
    MAJORS(1)
}
