/*
 * One course filter option: ids and names, a master id, an isSelected flag that starts false, and
 * a list of TeachersBean id and name pairs.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question

import java.io.Serializable

class CourseFilterEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var courseId: String? = null
    var courseName: String? = null
    var masterId: String? = null
    var isSelected: Boolean = false
    var teachers: MutableList<TeachersBean>? = null

    class TeachersBean : Serializable {
        var id: String? = null
        var name: String? = null
    }
}
