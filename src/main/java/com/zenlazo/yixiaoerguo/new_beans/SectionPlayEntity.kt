/*
 * Collects what playing a section needs: section and course ids, Int state codes, nullable live,
 * playback and record parameter bundles, share settings and the teacher.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

/**
 * asFree is declared in the class body, not in this constructor, so it must be set after
 * construction.
 */
class SectionPlayEntity(
    var id: String? = null,
    var name: String? = null,
    var sectionType: String? = null,
    var state: Int = 0,
    var plateType: Int = 0,
    var liveParams: LiveParamsBean? = null,
    var playBackParams: PlayBackParamsBean? = null,
    var recordParams: RecordParamsBean? = null,
    var courseId: String? = null,
    var courseName: String? = null,
    var canTry: Boolean = false,
    var canShare: Boolean? = null,
    var shareUrl: String? = null,
    var teacher: TeacherData? = null
) : Serializable {
    /** Whether the section is free to watch (the play analytics label it). */
    var asFree: Boolean = false
}
