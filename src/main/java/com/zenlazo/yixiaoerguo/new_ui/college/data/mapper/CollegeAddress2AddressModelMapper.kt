/*
 * Maps a CollegeAddress to an AddressFilterModel tagged ADDRESS_FILTER; unlike
 * AiAddress2AiAddressFilterModel, it also carries the address's type and typeName.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.mapper

import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeAddress
import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.AddressFilterModel
import com.zenlazo.yixiaoerguo.result.Mapper

/**
 * 地址转换
 */
class CollegeAddress2AddressModelMapper : Mapper<CollegeAddress, AddressFilterModel> {
    override fun map(input: CollegeAddress): AddressFilterModel {
        // Argument order matters: the Boolean is fixed false, and type and typeName follow the
        // item type value.
        return AddressFilterModel(
            input.id, input.name, false,
            CollegeFilterItemType.ADDRESS_FILTER.value, input.type, input.typeName
        )
    }
}
