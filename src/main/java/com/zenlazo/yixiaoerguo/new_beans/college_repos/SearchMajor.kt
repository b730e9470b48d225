/*
 * A major found by search: id, code, name, an Int master, and its discipline and first discipline.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class SearchMajor(
    var id: String? = null,
    var code: String? = null,
    var name: String? = null,
    var master: Int = 0,
    var discipline: Discipline? = null,
    var firstDiscipline: FirstDiscipline? = null
) : Serializable
