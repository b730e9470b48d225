/*
 * One line of retest scores: total, politics, english and two special subjects, each an Int with a
 * matching diff field, and all defaulting to 0.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class RetestScoreLine(
    var specialName: String? = null,
    var specialCode: String? = null,
    var total: Int = 0,
    var diffTotal: Int = 0,
    var politics: Int = 0,
    var diffPolitics: Int = 0,
    var english: Int = 0,
    var diffEnglish: Int = 0,
    var specialOne: Int = 0,
    var diffSpecialOne: Int = 0,
    var specialTwo: Int = 0,
    var diffSpecialTwo: Int = 0
) : Serializable
