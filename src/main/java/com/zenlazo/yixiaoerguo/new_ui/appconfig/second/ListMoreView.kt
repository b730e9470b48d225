/*
 * Declares paged-list callbacks: loaded cards arrive with a timestamp and a refresh-or-load type,
 * an empty result has its own callback, and an unlocked course comes with its row position.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.second

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType

/**
 * What DataSourcePresenter hands back to the "more" list.
 */
interface ListMoreView : ContextView {

    fun onDataLoaded(cardData: ArrayList<ComponentData>, timestamp: Int, pageType: RefreshOrLoadType)

    fun showEmptyView()

    fun onCourseUnlocked(position: Int, course: CourseEntity.ListBean)
}
