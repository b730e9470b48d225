/*
 * A greeting text and a name, both nullable.
 */
package com.zenlazo.yixiaoerguo.new_beans.vip_server

import java.io.Serializable

class GreetingInfo : Serializable {
    var greeting: String? = null
    var name: String? = null
}
