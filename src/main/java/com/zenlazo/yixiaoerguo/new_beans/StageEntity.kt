package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class StageEntity : Serializable {
    var stage: String? = null
    var stageStr: String? = null
}
