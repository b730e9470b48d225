/*
 * A discipline's id, name and code, compared as a data class.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class Discipline(
    var id: String? = null,
    var name: String? = null,
    var code: String? = null
) : Serializable
