package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class NationalLine(
    var year: Int = 0,
    var name: String? = null,
    var total: Int = 0,
    var politics: Int = 0,
    var english: Int = 0,
    var specialOne: Int = 0,
    var specialTwo: Int = 0
) : Serializable
