/*
 * Supplies a shared filter-change callback of type (Boolean, CollegeFilterModel?, Int) -> Unit
 * that ignores every call and its arguments.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base

import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeFilterModel

object FilterChangeNoOp : (Boolean, CollegeFilterModel?, Int) -> Unit {

    override fun invoke(
        isCheck: Boolean,
        filterModel: CollegeFilterModel?,
        filterPosition: Int
    ) {
        // 空操作
    }
}
