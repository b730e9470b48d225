/*
 * A paper's id and name, two Int states, Long start and end times, a recordId, and a score held as
 * a String.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class PaperData : Serializable {
    var id: String? = null
    var name: String? = null
    var state: Int = 0
    var examState: Int = 0
    var startTime: Long = 0L
    var endTime: Long = 0L
    var score: String? = null
    var recordId: String? = null
}
