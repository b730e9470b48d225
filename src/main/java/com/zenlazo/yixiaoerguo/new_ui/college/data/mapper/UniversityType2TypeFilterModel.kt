/*
 * Maps a UniversityType to a TypeFilterModel tagged UNIVERSITY_TYPE_FILTER, deriving the id from
 * the enum's value.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.mapper

import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_enum.UniversityType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.TypeFilterModel
import com.zenlazo.yixiaoerguo.result.Mapper

/**
 * 高校类型
 */
class UniversityType2TypeFilterModel : Mapper<UniversityType, TypeFilterModel> {
    override fun map(input: UniversityType): TypeFilterModel {
        // The value is passed twice: as a String id through toString() and raw as the last
        // argument, so if value is 3 the id is "3".
        return TypeFilterModel(
            input.value.toString(), input.title, false,
            CollegeFilterItemType.UNIVERSITY_TYPE_FILTER.value, input.value
        )
    }
}
