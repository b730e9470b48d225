package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class RetestScoreFilter : Serializable {
    var years: List<Int>? = null
    var disciplines: List<Disciplines>? = null
}
