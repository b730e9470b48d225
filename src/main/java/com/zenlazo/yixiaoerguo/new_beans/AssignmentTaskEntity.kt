/*
 * Describes one assignment task by its id, name and taskName, a reward description, and several
 * Int and Boolean state fields, all left at zero, false or null until filled.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class AssignmentTaskEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var type: Int = 0
    var tag: Int = 0
    var status: Int = 0
    var receivedStatus: Int = 0
    var rewardDescription: String? = null
    var completed: Boolean = false
    var corrected: Boolean = false
    var taskName: String? = null
    /** Extra lines shown under the task, each as "title：content". */
    val infos: List<Info>? = null

    /**
     * One title and content pair of the infos list; both stay null until set.
     */
    class Info : Serializable {
        var title: String? = null
        var content: String? = null
    }
}
