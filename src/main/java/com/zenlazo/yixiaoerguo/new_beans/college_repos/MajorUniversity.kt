/*
 * Links an entry id to a UniversityBean and a Department.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class MajorUniversity(
    var id: String? = null,
    var university: UniversityBean? = null,
    var department: Department? = null
) : Serializable
