package com.zenlazo.yixiaoerguo.di

import com.zenlazo.yixiaoerguo.new_enum.ChoiceStatus

/**
 * The filters chosen on the course and question bank lists (a category id or a ChoiceStatus
 * name, ALL until one is chosen), and the gap the configured pages put between components.
 */
object ChoiceCache {
    var selectedId: String? = ChoiceStatus.ALL.name
    var selectedStatus: String? = ChoiceStatus.ALL.name

    /** Height of an inserted gap component, in dp. */
    fun defaultGapHeight(): Int = 10
}
