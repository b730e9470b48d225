package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class MajorParams(
    var disciplineName: String? = null,
    var firstDisciplineName: String? = null,
    var master: Int = 0
) : Serializable
