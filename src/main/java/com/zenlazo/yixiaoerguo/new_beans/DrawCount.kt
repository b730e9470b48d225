/*
 * Holds a single Int count, 0 until set.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class DrawCount : Serializable {
    var count: Int = 0
}
