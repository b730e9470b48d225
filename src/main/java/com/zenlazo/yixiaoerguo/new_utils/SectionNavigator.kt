package com.zenlazo.yixiaoerguo.new_utils

import com.zenlazo.yixiaoerguo.global.BaseActivity

/** Opens a section as EventStatistics.openSection does, for the screens that call it so. */
object SectionNavigator {
    fun openSection(activity: BaseActivity, sectionId: String, sourceEntrance: String) =
        EventStatistics.openSection(activity, sectionId, sourceEntrance)
}
