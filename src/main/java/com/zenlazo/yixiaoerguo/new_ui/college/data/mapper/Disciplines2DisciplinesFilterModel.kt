/*
 * Maps a Disciplines entry to a DisciplinesFilterModel tagged DISCIPLINES_FILTER, copying its id
 * and name.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.mapper

import com.zenlazo.yixiaoerguo.new_beans.college_repos.Disciplines
import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.DisciplinesFilterModel
import com.zenlazo.yixiaoerguo.result.Mapper

/**
 * 学科门类
 */
class Disciplines2DisciplinesFilterModel : Mapper<Disciplines, DisciplinesFilterModel> {
    override fun map(input: Disciplines): DisciplinesFilterModel {
        // Only id and name come from the input; the false argument and the item type are the same
        // for every entry.
        return DisciplinesFilterModel(
            input.id, input.name, false,
            CollegeFilterItemType.DISCIPLINES_FILTER.value
        )
    }
}
