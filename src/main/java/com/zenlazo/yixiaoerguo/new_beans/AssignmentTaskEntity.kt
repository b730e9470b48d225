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
}
