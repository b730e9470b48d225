/*
 * One message: title, description, image URL, scUrl, a Long creation time and a read flag that
 * defaults to false.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine.message

import java.io.Serializable

class MessageDetailItemData : Serializable {
    var id: String? = null
    var title: String? = null
    var describe: String? = null
    var imageUrl: String? = null
    var scUrl: String? = null
    var created: Long = 0L
    var read: Boolean = false
}
