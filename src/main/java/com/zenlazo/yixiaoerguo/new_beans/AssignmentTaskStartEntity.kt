/*
 * Ties a task id to its own id, a type, completed and corrected flags, and a SectionBean and an
 * ExaminationBean, either of which may be null.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class AssignmentTaskStartEntity : Serializable {
    var id: String? = null
    var taskId: String? = null
    var type: Int = 0
    var completed: Boolean = false
    var corrected: Boolean = false
    var section: SectionBean? = null
    var examination: ExaminationBean? = null
}
