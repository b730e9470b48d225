/*
 * A bar entry: a name, Int total and completed counts, and a nullable y.
 */
package com.zenlazo.yixiaoerguo.new_beans.vip_server

import java.io.Serializable

class BarReportInfo : Serializable {
    var name: String? = null
    var total: Int = 0
    var completed: Int = 0
    var y: Int? = null
}
