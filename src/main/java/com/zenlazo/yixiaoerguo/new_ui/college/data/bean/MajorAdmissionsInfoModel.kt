package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorAdmissionsInfo

/** The admissions information shown, and whether the study-type choice is offered above it. */
data class MajorAdmissionsInfoModel(val isShowMajorType: Boolean, val admissionsInfo: MajorAdmissionsInfo?)

/** One row of the information list: a title and its value. */
data class InfoModel(val title: String, val content: String)

/** A study-type filter item that changed, with its place in the popup's list. */
data class StudyItemModel(val itemModel: StudyFilterModel, val pos: Int)
