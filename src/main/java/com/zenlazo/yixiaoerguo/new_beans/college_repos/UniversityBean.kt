/*
 * Holds one university record, with optional descriptive fields and mutable fields such as
 * followed and score that can be changed after construction.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

/**
 * Only type and followed must be passed; every other field defaults to null.
 */
data class UniversityBean(
    val address: AddressBean? = null, // 地址
    val addressId: String? = null,    // 地址 id
    val code: Int? = null, // 编号
    val created: Long? = null, // 创建时间
    val description: String? = null, // 描述
    val enable: Boolean? = null, // 是否有效
    val features: List<UniversityFeature>? = null, // 大学特色
    val id: String? = null, // 学校 Id
    val logo_img: String? = null, // 校徽
    val name: String? = null, // 名称
    val type: Int,
    var followed: Boolean,
    var departmentName: String? = null,
    var score: Int?= null,
    var majorType: Int? = null,
    var year: Int? = null,

) {
    /**
     * logoImg simply returns logo_img, so it is null whenever logo_img is.
     */
    val logoImg: String? get() = logo_img
}
