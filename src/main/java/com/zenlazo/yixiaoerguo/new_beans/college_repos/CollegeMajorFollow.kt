/*
 * A follow entry holding a university and a major, an Int type, and an isSelected flag that data
 * class equality compares.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class CollegeMajorFollow(
    var id: String? = null,
    var type: Int = 0,
    var university: UniversityBean? = null,
    var major: MajorDetail? = null,
    var isSelected: Boolean = false
) : Serializable
