/*
 * A chapter row of the expandable timetable list: it is the title item type, and its sections are
 * its child rows.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter.NewChaptersAdapter

/** A chapter of the timetable; expanding it shows its sections. */
class NewChaptersBean : AbstractExpandableItem<NewSectionBean>(), MultiItemEntity {
    var id: String? = null
    var name: String? = null
    var sections: List<NewSectionBean>? = null

    /**
     * Returns the sections field itself, so whatever sections holds is what expanding the chapter
     * shows.
     */
    override fun getSubItems(): List<NewSectionBean>? = sections

    override fun getItemType() = NewChaptersAdapter.ITEM_TITLE
}
