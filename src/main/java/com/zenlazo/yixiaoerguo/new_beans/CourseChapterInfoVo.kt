/*
 * Pairs a NChaptersEntity chapter list with a CourseDurationEntity; both are nullable.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class CourseChapterInfoVo : Serializable {
    var chapterVO: NChaptersEntity? = null
    var courseDurationVO: CourseDurationEntity? = null
}
