/*
 * Maps a CollegeFeature to a LevelFilterModel, reusing the feature's id and name and tagging it
 * with the LEVEL_FILTER item type.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.mapper

import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeFeature
import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.LevelFilterModel
import com.zenlazo.yixiaoerguo.result.Mapper

/**
 * 办学层次
 */
class CollegeFeature2LevelModel : Mapper<CollegeFeature, LevelFilterModel> {
    override fun map(input: CollegeFeature): LevelFilterModel {
        // The Boolean argument is a literal false for every input.
        return LevelFilterModel(
            input.id, input.name, false,
            CollegeFilterItemType.LEVEL_FILTER.value
        )
    }
}
