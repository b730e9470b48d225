/*
 * A task's completed and total counts with a Double rate, all zero by default.
 */
package com.zenlazo.yixiaoerguo.new_beans.vip_server

import java.io.Serializable

class HighEndChildTask : Serializable {
    var id: String? = null
    var name: String? = null
    var completed: Int = 0
    var total: Int = 0
    var rate: Double = 0.0
}
