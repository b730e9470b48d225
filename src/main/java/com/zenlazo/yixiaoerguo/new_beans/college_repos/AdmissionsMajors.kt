/*
 * A major row with id, name and code; getItemType returns the private itemType, which is part of
 * data class equality.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class AdmissionsMajors(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    private var itemType: Int = 0
) : MultiItemEntity, Serializable {
    override fun getItemType(): Int = itemType
}
