/*
 * A list title: a non-null name, a data source id, a ListStyle and a nullable hideMore flag.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_enum.ListStyle
import java.io.Serializable

class TitleDetail : Serializable {
    var name: String = ""
    var dataSourceId: String? = null
    var style: ListStyle? = null
    var hideMore: Boolean? = null
}
