/*
 * Holds one course section's schedule, staff, papers and state, and fits it into Base and a
 * multi-item list by returning its id and a fixed item type.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PBSectionData(
    var id: String,
    var name: String,
    var canTry: Boolean,
    var type: String,
    var teacher: TeacherData,
    var assistants: List<TeacherData>,
    var startTime: Long,
    var endTime: Long,
    var state: Int,
    var sort: Int,
    var plateType: Int,
    var papers: List<PaperData>,
    var unlock: Boolean?
) : Base(), MultiItemEntity {
    /**
     * Stores a non-null value, so unlock stays null only until this runs.
     */
    override fun setUnlock(unlock: Boolean) {
        this.unlock = unlock
    }

    override fun itemName(): String {
        return "免费试听课"
    }

    override fun getSectionId(): String {
        return this.id
    }

    /**
     * Every section reports type 3, so the adapter uses the layout registered for 3.
     */
    override fun getItemType(): Int {
        return 3
    }
}
