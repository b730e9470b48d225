/*
 * A page of MessageDetailItemData with an end flag, a timestamp and a total, shaped like
 * BaseListBean.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine.message

import java.io.Serializable

class MessageDetailData : Serializable {
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var list: MutableList<MessageDetailItemData>? = null
}
