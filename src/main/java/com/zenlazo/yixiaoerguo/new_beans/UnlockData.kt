/*
 * The outcome of unlocking a section: its id, a success flag and a message.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class UnlockData : Serializable {
    var sectionId: String? = null
    var isUnlockSuccess: Boolean = false
    var message: String? = null
}
