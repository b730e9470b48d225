/*
 * Maps a MasterType to a MasterFilterModel, putting its title in the name position and adding its
 * value after the MASTER_FILTER item type.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.mapper

import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MasterFilterModel
import com.zenlazo.yixiaoerguo.result.Mapper

/**
 * 专业层次
 */
class MasterType2MasterFilterModel : Mapper<MasterType, MasterFilterModel> {
    override fun map(input: MasterType): MasterFilterModel {
        // The false argument is fixed; id, title and value all come from the MasterType entry.
        return MasterFilterModel(
            input.id, input.title, false,
            CollegeFilterItemType.MASTER_FILTER.value, input.value
        )
    }
}
