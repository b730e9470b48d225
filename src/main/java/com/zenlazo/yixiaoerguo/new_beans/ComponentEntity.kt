package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ComponentEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var timestamp: Long? = null
    var list: List<ComponentData>? = null
    var pages: List<SubPageData>? = null
}
