/*
 * A named data source with its own id and one page of ListItem rows, plus end, a nullable
 * timestamp and total.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class DataSourceEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var list: List<ListItem>? = null
}
