/*
 * A paper record's ids and name, with two separate Int states, examState and state.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ExaminationRecordInfo : Serializable {
    var id: String? = null
    var recordId: String? = null
    var paperId: String? = null
    var name: String? = null
    var examState: Int = 0
    var state: Int = 0
}
