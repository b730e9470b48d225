/*
 * Navigation items, each with an id, pageId, name, icon and link, all nullable Strings.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class NavDetail : Serializable {
    var items: List<Item>? = null

    class Item : Serializable {
        var id: String? = null
        var pageId: String? = null
        var name: String? = null
        var icon: String? = null
        var link: String? = null
    }
}
