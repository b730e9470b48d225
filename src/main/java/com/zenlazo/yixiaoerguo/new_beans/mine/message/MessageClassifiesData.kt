package com.zenlazo.yixiaoerguo.new_beans.mine.message

import java.io.Serializable

class MessageClassifiesData : Serializable {
    var id: String? = null
    var name: String? = null
    var iconUrl: String? = null
    var unreadCount: Int = 0
    var lastMessage: String? = null
    var lastTime: Long = 0L
}
