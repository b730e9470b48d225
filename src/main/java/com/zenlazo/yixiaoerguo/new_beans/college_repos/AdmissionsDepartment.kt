/*
 * Department row for an expandable list whose sub items are AdmissionsMajors, held apart from the
 * majors field; getItemType returns the itemType passed to the constructor.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class AdmissionsDepartment(
    var id: String? = null,
    var name: String? = null,
    var majors: List<AdmissionsMajors>? = null,
    private var itemType: Int = 0
) : AbstractExpandableItem<AdmissionsMajors>(), MultiItemEntity, Serializable {
    override fun getItemType(): Int = itemType
}
