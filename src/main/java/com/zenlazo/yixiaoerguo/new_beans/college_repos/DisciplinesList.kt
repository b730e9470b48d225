/*
 * Wraps a nullable list of Disciplines rows.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class DisciplinesList : Serializable {
    var list: List<Disciplines>? = null
}
