/*
 * A chapter row of an expandable list, whose row type comes from mItemType, 1 by default. Its
 * sections are copied into child rows only by addSub, which also sets the review flags.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class NChaptersData(
    var name: String? = null,
    var sections: MutableList<NSectionsData>? = null,
    var chapterReview: Boolean = false,
    var id: String? = null
) : AbstractExpandableItem<NSectionsData>(), MultiItemEntity, Serializable {
    /**
     * The row type is not a constructor parameter, so any value other than 1 must be set after
     * construction.
     */
    var mItemType: Int = 1
    var isGroup: Boolean = false
    override fun getItemType(): Int = mItemType
    /** Puts the sections under this chapter and marks the one last reviewed; returns the rows up to it, or 1. */
    fun addSub(reviewSectionId: String?): Int {
        // Clearing first keeps a second call from adding each section twice.
        subItems?.clear()
        // Stays 1 when nothing matches, including when reviewSectionId is null; a match at index 3
        // gives 4, and a later match replaces an earlier one.
        var subscript = 1
        sections?.forEachIndexed { index, section ->
            addSubItem(section)
            // A match only sets flags; it never clears review or chapterReview flags left from an
            // earlier call.
            if (reviewSectionId != null && section.id == reviewSectionId) {
                chapterReview = true
                section.review = true
                subscript = index + 1
            }
        }
        return subscript
    }
}
