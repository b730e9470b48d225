/*
 * Holds two ListItem slots, each possibly null.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ListItemTwo : Serializable {
    var item1: ListItem? = null
    var item2: ListItem? = null
}
