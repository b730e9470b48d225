/*
 * Wraps a single Int number, zero by default.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine.message

import java.io.Serializable

class UnreadMsgEntity : Serializable {
    var number: Int = 0
}
