/*
 * Setup of a list component: name and ListStyle, hide and limit switches that stay null when
 * unset, a dataSourceId, and its items either as a list or in one, two or three ListItem slots,
 * plus a DataSourceIndex.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_enum.DataSourceIndex
import com.zenlazo.yixiaoerguo.new_enum.ListStyle
import java.io.Serializable

class ListDetail : Serializable {
    var name: String? = null
    var style: ListStyle? = null
    var hideHeader: Boolean? = null
    var hideMore: Boolean? = null
    var limit: Boolean? = null
    var dataSourceId: String? = null
    var listItems: List<ListItem>? = null
    var item: ListItem? = null
    var itemTwo: ListItemTwo? = null
    var itemThree: ListItemThree? = null
    var index: DataSourceIndex? = null
}
