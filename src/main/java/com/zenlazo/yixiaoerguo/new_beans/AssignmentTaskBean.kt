/*
 * One page of AssignmentTaskEntity rows, with end, a Long timestamp starting at 0, and total
 * beside a nullable list.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class AssignmentTaskBean : Serializable {
    var end: Boolean = false
    var timestamp: Long = 0L
    var total: Int = 0
    var list: List<AssignmentTaskEntity>? = null
}
