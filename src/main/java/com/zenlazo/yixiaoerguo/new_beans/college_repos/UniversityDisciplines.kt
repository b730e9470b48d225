/*
 * Wraps a nullable list of Disciplines, the same shape as DisciplinesList.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class UniversityDisciplines : Serializable {
    var list: List<Disciplines>? = null
}
