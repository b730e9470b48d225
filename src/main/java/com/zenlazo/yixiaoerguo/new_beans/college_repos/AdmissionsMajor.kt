/*
 * One admissions major with a code, Int counts and codes, and a private itemType that getItemType
 * returns and data class equality also compares.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class AdmissionsMajor(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var number: Int = 0,
    var majorType: Int = 0,
    var master: Int = 0,
    private var itemType: Int = 0
) : MultiItemEntity, Serializable {
    override fun getItemType(): Int = itemType
}
