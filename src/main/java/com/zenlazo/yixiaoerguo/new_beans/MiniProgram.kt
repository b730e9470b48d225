/*
 * An appId and a path, both nullable Strings.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class MiniProgram : Serializable {
    var appId: String? = null
    var path: String? = null
}
