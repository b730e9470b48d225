/*
 * Three cart states for a course: goods not selected, no goods, or goods selected.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class CourseDetailShoppingSelectType {
    HAVE_GOODS_BUT_NO_SELECT, NO_GOODS, HAVE_GOODS_AND_SELECT
}
