/*
 * An admissions regulation with a title, content, an Int year and a Long creation time.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class AdmissionsRegulation(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var year: Int = 0,
    var created: Long = 0L
) : Serializable
