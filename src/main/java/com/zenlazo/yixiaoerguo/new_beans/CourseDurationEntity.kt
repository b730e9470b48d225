/*
 * Lists SectionDuration items, each tying a section id to its sectionProcess, held as a String.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class CourseDurationEntity : Serializable {
    var sectionsDurationList: List<SectionDuration>? = null

    class SectionDuration : Serializable {
        var sectionId: String? = null
        var sectionProcess: String? = null
    }
}
