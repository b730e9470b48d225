/*
 * Maps a year Int to a YearFilterModel tagged YEAR_FILTER, with a null id.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.mapper

import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.YearFilterModel
import com.zenlazo.yixiaoerguo.result.Mapper

/**
 * 录取年份
 */
class Years2YearFilterModel : Mapper<Int, YearFilterModel> {
    override fun map(input: Int): YearFilterModel {
        // The Int appears twice: as text in the name position and raw as the last argument, so an
        // input of 5 gives name "5" and value 5.
        return YearFilterModel(
            null, input.toString(), false,
            CollegeFilterItemType.YEAR_FILTER.value, input
        )
    }
}
