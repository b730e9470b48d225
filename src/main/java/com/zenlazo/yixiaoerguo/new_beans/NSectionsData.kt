/*
 * One section row of the chapter list, carrying its schedule, teachers, papers, progress and
 * download fields. Its row type depends only on the type string. The wrapper fields sit outside
 * the constructor, so they start at 0 or null however the section is built.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import java.io.Serializable

/**
 * Every parameter has a default, so a section can be built from only the known fields; process
 * stays null rather than 0 when unset.
 */
class NSectionsData(
    var id: String? = null,
    var name: String? = null,
    var canTry: Boolean = false,
    var type: String? = null,
    var teacher: TeacherData? = null,
    var assistants: List<TeacherData>? = null,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var state: Int = 0,
    var sort: Int = 0,
    var process: Double? = null,
    var papers: List<PaperData>? = null,
    var plateType: Int = 0,
    var course: CourseEntity.ListBean? = null,
    var tag: String? = null,
    var review: Boolean = false,
    var score: Int = 0,
    var seconds: Int = 0,
    var firstText: String? = null,
    var lastText: String? = null,
    var last: Boolean = false,
    var displayRecord: Boolean = false,
    var currentState: Int = 0,
    var unlock: Boolean = false,
    var file: String? = null,
    var groupType: Int = 0,
    var isHasUpdate: Boolean = false,
    var isDownload: Boolean = false
) : MultiItemEntity, Serializable {
    var wrapperType: Int = 0
    /**
     * Starts at 0, which equals NO_DOWN.
     */
    var wrapperStatus: Int = 0
    var wrapperFileName: String? = null
    var wrapperVideoId: String? = null
    var wrapperQxToken: String? = null
    var wrapperQxFilePath: String? = null
    /**
     * Only the exact string GROUP gives 3; any other type, null included, gives 2. Chapter rows
     * default to 1.
     */
    override fun getItemType(): Int = if (type == "GROUP") 3 else 2

    companion object {
        /** The download states wrapperStatus takes: none, under way, done. */
        const val NO_DOWN = 0
        const val DOWNING = 1
        const val DOWN_COM = 2
    }
}
