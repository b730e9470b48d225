/*
 * One year's line: an Int year, a score held as a string, and a remark.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class NationalLine(
    var year: Int = 0,
    var score: String? = null,
    var remark: String? = null
) : Serializable
