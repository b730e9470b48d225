package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class WrongQustionEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var count: Int = 0
}
