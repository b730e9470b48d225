/*
 * Flat major parameters: discipline names, an Int master, and the major's id, name and code.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class MajorParams(
    var disciplineName: String? = null,
    var firstDisciplineName: String? = null,
    var master: Int = 0,
    var majorId: String? = null,
    var majorName: String? = null,
    var majorCode: String? = null
) : Serializable
