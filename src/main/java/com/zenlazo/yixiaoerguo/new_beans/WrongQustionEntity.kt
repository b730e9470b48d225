package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class WrongQustionEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var count: Int = 0
    // a page of the list: its papers and whether it is the last page
    var list: MutableList<WrongQustionEntity>? = null
    var end: Boolean = false
}
