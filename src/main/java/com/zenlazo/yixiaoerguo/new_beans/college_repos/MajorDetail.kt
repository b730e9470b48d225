package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class MajorDetail(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var followed: Int = 0,
    var university: UniversityBean? = null,
    var department: Department? = null,
    var tags: List<String>? = null,
    var discipline: String? = null,
    var firstDiscipline: String? = null,
    var years: List<Int>? = null
) : Serializable
