package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class HomePageStageStr : Serializable {
    var name: String? = null
}
