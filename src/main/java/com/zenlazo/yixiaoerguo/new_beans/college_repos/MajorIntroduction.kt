/*
 * A major's introduction: its id, name and content text.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class MajorIntroduction(
    var id: String? = null,
    var name: String? = null,
    var content: String? = null
) : Serializable
