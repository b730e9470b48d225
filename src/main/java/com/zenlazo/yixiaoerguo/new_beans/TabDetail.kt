package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class TabDetail : Serializable {
    var items: List<Item>? = null

    class Item : Serializable {
        var id: String? = null
        var name: String? = null
        var pageId: String? = null
    }
}
