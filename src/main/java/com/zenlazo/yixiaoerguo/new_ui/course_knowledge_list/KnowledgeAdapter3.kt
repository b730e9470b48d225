/*
 * Binds a course's chapter list, picking by view type among chapters, chapter-end spacers,
 * sections and class-group entries. Chapter rows toggle themselves through the base adapter's
 * expand and collapse. Section and group rows only register child click ids, so whoever owns the
 * adapter handles those taps. Private helpers derive each section's info line and state text, and
 * canDownload decides whether its download control shows.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.NChaptersData
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_enum.AddGroupType
import com.zenlazo.yixiaoerguo.new_enum.LiveState
import com.zenlazo.yixiaoerguo.utils.DateUtils2

/**
 * The chapters of a course, each opening onto its sections, with the class-group entries first.
 * Chapter rows (type 1) expand and collapse on a tap; section rows (2) and group rows (3) report
 * taps through the item child click; the type 8 rows keep the place under each chapter.
 */
class KnowledgeAdapter3 : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /** The rows up to the section last reviewed, as KnowledgeListViewModel counts them. */
    var reviewPosition = 0

    init {
        addItemType(TYPE_CHAPTER, R.layout.item_knowledge_chapter)
        addItemType(TYPE_CHAPTER_END, R.layout.item_chapter_location)
        addItemType(TYPE_SECTION, R.layout.item_knowledge_section)
        addItemType(TYPE_GROUP, R.layout.item_knowledge_section)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            TYPE_CHAPTER -> {
                val chapter = item as NChaptersData
                helper.setText(R.id.tvKnowledgeChapterName, chapter.name)
                helper.getView<ImageView>(R.id.ivKnowledgeChapterArrow).rotation = if (chapter.isExpanded) 180f else 0f
                helper.itemView.setOnClickListener {
                    // Adapter positions count header views, but expand and collapse take data
                    // positions, so the headers are subtracted. For example, with one header,
                    // adapter position 3 is data position 2.
                    val position = helper.adapterPosition - headerLayoutCount
                    if (chapter.isExpanded) collapse(position, false) else expand(position, false)
                }
            }
            // This is a spacer row. Its text is cleared so that a recycled view shows nothing.
            TYPE_CHAPTER_END -> helper.setText(R.id.locationText, "")
            TYPE_SECTION, TYPE_GROUP -> {
                val section = item as NSectionsData
                helper.setText(R.id.tvKnowledgeSectionName, section.name)
                helper.setText(R.id.tvKnowledgeSectionInfo, sectionInfo(section))
                // The last-reviewed section shows its marker instead of its live state.
                helper.setText(R.id.tvKnowledgeSectionState, if (section.review) "上次学到" else stateText(section))
                helper.addOnClickListener(R.id.llKnowledgeSection)
                helper.getView<View>(R.id.tvKnowledgeSectionDownload).visibility = if (canDownload(section)) View.VISIBLE else View.GONE
                // wrapperStatus picks the download label by index: 0, 1 or 2.
                helper.setText(R.id.tvKnowledgeSectionDownload, arrayOf("下载", "下载中", "已下载")[section.wrapperStatus])
                // Both child ids are reported through the adapter's child click listener, so the
                // owner tells a row tap from a download tap by view id.
                helper.addOnClickListener(R.id.tvKnowledgeSectionDownload)
            }
        }
    }

    private fun sectionInfo(section: NSectionsData): String {
        // Group rows take the button text of the AddGroupType whose type matches groupType, and
        // fall back to a default text when none matches.
        if (section.itemType == TYPE_GROUP) return "${AddGroupType.values().find { it.type == section.groupType }?.btnText ?: "加入班级群"}，和同学一起学习"
        // A start time of 0 or less shows no time.
        val time = if (section.startTime > 0) DateUtils2.formatTimestamp(section.startTime, "MM-dd HH:mm") else ""
        val process = section.process ?: return time
        // process is a fraction, so 0.456 becomes 46%. With no time, trim removes the leading
        // spaces.
        return "$time  已学${Math.round(process * 100)}%".trim()
    }

    /** A recording, or a live lesson that is over (its replay), can be downloaded. */
    fun canDownload(section: NSectionsData): Boolean = section.itemType == TYPE_SECTION &&
        (section.type == "RECORD" || section.state == LiveState.LIVECOMP.state || section.state == LiveState.REPLAY.state)

    /**
     * Any state not listed gives an empty label.
     */
    private fun stateText(section: NSectionsData): String = when (section.state) {
        LiveState.NOBEGIN.state -> "未开始"
        LiveState.LIVEING.state -> "直播中"
        LiveState.LIVECOMP.state, LiveState.REPLAY.state -> "看回放"
        else -> ""
    }

    companion object {
        const val TYPE_CHAPTER = 1
        const val TYPE_SECTION = 2
        const val TYPE_GROUP = 3
        const val TYPE_CHAPTER_END = 8
    }
}
