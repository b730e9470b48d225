/*
 * Wraps one nullable string value; data class equality compares it.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class AiJoinNum(
    var value: String? = null
) : Serializable
