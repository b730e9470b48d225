/*
 * Carries one serializable flag, gray, which stays false unless set.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class AppGray : Serializable {
    var gray: Boolean = false
}
