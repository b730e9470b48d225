/*
 * A text message's id, title, description and Long creation time.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine.message

import java.io.Serializable

class TxtMsgEntity : Serializable {
    var id: String? = null
    var title: String? = null
    var describe: String? = null
    var created: Long = 0L
}
