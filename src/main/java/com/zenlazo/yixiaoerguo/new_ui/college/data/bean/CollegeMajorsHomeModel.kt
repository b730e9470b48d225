package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_beans.FlexLabel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.Discipline
import com.zenlazo.yixiaoerguo.new_beans.college_repos.FirstDiscipline

/**
 * Equality and hashCode cover every field, including the mutable labels list, so changing that
 * list changes equality.
 */
data class CollegeMajorsHomeModel(
    val followed: Boolean,
    val badgeUrl: String?,
    val collegeName: String?,
    val labels: MutableList<FlexLabel>?,
    val collegeLocation: String?,
    val majorFeature: String?,
    val majorsNameCode: String?,
    val collegeGroupVisibility: Int,
    val majorsGroupVisibility: Int,
    val discipline: Discipline?,
    val firstDiscipline: FirstDiscipline?
)
