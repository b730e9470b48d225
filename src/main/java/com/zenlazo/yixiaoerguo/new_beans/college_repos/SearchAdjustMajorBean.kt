/*
 * One adjust search result: university, year, code, address, department, Int type and count, and
 * the MajorDetail it refers to.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class SearchAdjustMajorBean(
    var id: String? = null,
    var university: UniversityBean? = null,
    var year: Int = 0,
    var code: String? = null,
    var address: AddressBean? = null,
    var department: Department? = null,
    var majorType: Int = 0,
    var number: Int = 0,
    var major: MajorDetail? = null
) : Serializable
