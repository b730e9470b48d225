/*
 * Collects live sections, playback sections and courseEvas rows; courseEvas is typed only as
 * MultiItemEntity, so any row kind fits.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class FreeListenEntity : Serializable {
    var liveSections: List<LiveSectionData>? = null
    var playBackSections: List<PBSectionData>? = null
    var courseEvas: List<MultiItemEntity>? = null
}
