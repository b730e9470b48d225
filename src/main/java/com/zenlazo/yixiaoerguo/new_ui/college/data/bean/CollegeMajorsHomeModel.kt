/*
 * Immutable data holder for one item on the college or majors home screen, carrying display text,
 * labels and discipline references.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import android.view.View
import com.zenlazo.yixiaoerguo.new_beans.FlexLabel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.Discipline
import com.zenlazo.yixiaoerguo.new_beans.college_repos.FirstDiscipline

/**
 * With only the five required fields set, the model shows the college group and hides the majors
 * group. Equality compares all eleven fields.
 */
data class CollegeMajorsHomeModel(
    val followed: Boolean,
    val badgeUrl: String?,
    val collegeName: String?,
    val labels: MutableList<FlexLabel>?,
    val collegeLocation: String?,
    val majorFeature: String? = null,
    val majorsNameCode: String? = null,
    val collegeGroupVisibility: Int = View.VISIBLE,
    val majorsGroupVisibility: Int = View.GONE,
    val discipline: Discipline? = null,
    val firstDiscipline: FirstDiscipline? = null
)
