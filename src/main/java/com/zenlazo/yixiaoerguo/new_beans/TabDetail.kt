/*
 * Holds a page's tab items; each item carries page and data source ids, a ListStyle, and a private
 * selected flag that starts false and is reached only through its setter and getter.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_enum.ListStyle
import java.io.Serializable

class TabDetail : Serializable {
    var items: List<Item>? = null

    class Item : Serializable {
        var id: String? = null
        var name: String? = null
        var pageId: String? = null
        var dataSourceId: String? = null
        var style: ListStyle? = null
        private var selected: Boolean = false
        fun setSelected(selected: Boolean) { this.selected = selected }
        fun isSelected(): Boolean = selected
    }
}
