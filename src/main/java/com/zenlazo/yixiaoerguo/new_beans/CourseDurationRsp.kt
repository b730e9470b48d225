/*
 * Holds the same list of CourseDurationEntity.SectionDuration items, without the enclosing
 * CourseDurationEntity.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class CourseDurationRsp : Serializable {
    var sectionsDurationList: List<CourseDurationEntity.SectionDuration>? = null
}
