package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ExamTime : Serializable {
    var cetTime: String? = null
    var postgraduateTime: String? = null
}
