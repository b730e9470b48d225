/*
 * A major's details: code, a followed flag, university, department, tags as one string, the
 * discipline pair and a list of Int years; data class equality covers every field.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class MajorDetail(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var followed: Boolean = false,
    var university: UniversityBean? = null,
    var department: Department? = null,
    var tags: String? = null,
    var discipline: Discipline? = null,
    var firstDiscipline: FirstDiscipline? = null,
    var years: List<Int>? = null
) : Serializable
