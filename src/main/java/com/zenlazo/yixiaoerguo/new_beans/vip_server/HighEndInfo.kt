/*
 * Holds an id, a name and the VipStage list it is made of.
 */
package com.zenlazo.yixiaoerguo.new_beans.vip_server

import java.io.Serializable

class HighEndInfo : Serializable {
    var id: String? = null
    var name: String? = null
    var stages: MutableList<VipStage>? = null
}
