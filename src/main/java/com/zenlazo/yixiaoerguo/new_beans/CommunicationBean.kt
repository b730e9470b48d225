/*
 * A page of CommunicationEntity items held in communicatation, a mutable list, with end, a
 * nullable timestamp and total.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class CommunicationBean : Serializable {
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var communicatation: MutableList<CommunicationEntity>? = null
}
