/*
 * Filter choices: nullable Int lists of years, masters and major types.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class YearMasterFilter : Serializable {
    var years: List<Int>? = null
    var masters: List<Int>? = null
    var majorTypes: List<Int>? = null
}
