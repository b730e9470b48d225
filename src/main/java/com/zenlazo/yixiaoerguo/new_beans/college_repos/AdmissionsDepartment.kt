package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class AdmissionsDepartment(
    var id: String? = null,
    var name: String? = null,
    var majors: List<AdmissionsMajor>? = null
) : Serializable
