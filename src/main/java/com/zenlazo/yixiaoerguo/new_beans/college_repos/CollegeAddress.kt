/*
 * An address option; because isSelected is a data class property, toggling it changes equals and
 * hashCode.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class CollegeAddress(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
    var typeName: String? = null,
    var isSelected: Boolean = false
) : Serializable
