package com.zenlazo.yixiaoerguo.new_beans.mine.message

import java.io.Serializable

class MessageClassifiesData : Serializable {
    var id: String? = null
    /** The message type the classify lists, as the detail list queries it. */
    var type: Int = 0
    var name: String? = null
    var iconUrl: String? = null
    var unreadCount: Int = 0
    var lastMessage: String? = null
    var lastTime: Long = 0L
}
