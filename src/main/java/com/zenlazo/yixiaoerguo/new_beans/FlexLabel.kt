/*
 * A label with an id, an Int type and a name, and text and background colors kept as Strings.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class FlexLabel(
    var id: String? = null,
    var type: Int = 0,
    var name: String? = null,
    var textColor: String? = null,
    var bgColor: String? = null
) : Serializable
