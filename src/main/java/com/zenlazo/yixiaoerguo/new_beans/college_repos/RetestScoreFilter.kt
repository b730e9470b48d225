/*
 * Filter values: one Int year and a nullable list of masters.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class RetestScoreFilter(
    var year: Int = 0,
    var masters: List<Int>? = null
) : Serializable
