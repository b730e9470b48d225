/*
 * A group entry with an id, a name, an Int type and a URL.
 */
package com.zenlazo.yixiaoerguo.new_beans.knowledge

import java.io.Serializable

class CustomMultiGroup : Serializable {
    var id: String? = null
    var name: String? = null
    var type: Int = 0
    var url: String? = null
}
