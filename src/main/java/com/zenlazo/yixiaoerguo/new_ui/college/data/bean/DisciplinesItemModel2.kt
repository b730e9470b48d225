package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_beans.college_repos.Disciplines

/** One discipline row and its position in the list, so that row alone is redrawn. */
data class DisciplinesItemModel2(val itemModel: Disciplines, val pos: Int)
