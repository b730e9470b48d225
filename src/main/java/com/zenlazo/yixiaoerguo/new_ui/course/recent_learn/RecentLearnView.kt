/*
 * List view contract for recent learning, adding nothing to BaseListView.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.recent_learn

import com.zenlazo.yixiaoerguo.download.BaseListView

interface RecentLearnView<T> : BaseListView<T>
