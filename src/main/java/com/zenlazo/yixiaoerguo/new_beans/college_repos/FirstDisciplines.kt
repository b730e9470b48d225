/*
 * An expandable row whose sub items are AdmissionsMajor, held apart from the admissionsMajors
 * field; getItemType returns the private itemType from the constructor, which equality also
 * compares.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class FirstDisciplines(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var admissionsMajors: List<AdmissionsMajor>? = null,
    private var itemType: Int = 0,
    private var level: Int = 0
) : AbstractExpandableItem<AdmissionsMajor>(), MultiItemEntity, Serializable {
    override fun getItemType(): Int = itemType
}
