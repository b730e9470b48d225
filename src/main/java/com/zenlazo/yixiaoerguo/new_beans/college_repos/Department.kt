/*
 * A department's id and name, compared as a data class.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class Department(
    var id: String? = null,
    var name: String? = null
) : Serializable
