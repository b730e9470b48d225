/*
 * A type option with an id, a name and an isSelected flag that affects equality.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class CollegeType(
    var id: String? = null,
    var name: String? = null,
    var isSelected: Boolean = false
) : Serializable
