/*
 * Holds one draft id as a non-null String that starts empty.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class Draft : Serializable {
    var draftId: String = ""
}
