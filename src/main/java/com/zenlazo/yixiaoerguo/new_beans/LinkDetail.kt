/*
 * A link entry with an id, name, description and image URL, holding both a link and a url String.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class LinkDetail : Serializable {
    var id: String? = null
    var link: String? = null
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var url: String? = null
}
