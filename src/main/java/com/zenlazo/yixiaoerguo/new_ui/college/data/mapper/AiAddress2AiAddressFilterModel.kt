/*
 * Maps a CollegeAddress to an AiAddressFilterModel, copying its id and name and tagging it with
 * the AI_ADDRESS_FILTER item type.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.mapper

import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeAddress
import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.AiAddressFilterModel
import com.zenlazo.yixiaoerguo.result.Mapper

/**
 * AI查大学模拟 录取地址
 */
class AiAddress2AiAddressFilterModel : Mapper<CollegeAddress, AiAddressFilterModel> {
    override fun map(input: CollegeAddress): AiAddressFilterModel {
        // The third argument is a literal false here, so no input can change it; only id and name
        // vary between mapped addresses.
        return AiAddressFilterModel(
            input.id, input.name, false,
            CollegeFilterItemType.AI_ADDRESS_FILTER.value
        )
    }
}
