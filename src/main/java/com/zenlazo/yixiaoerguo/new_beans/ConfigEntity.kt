/*
 * Wraps one config value, kept as a nullable String.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class ConfigEntity : Serializable {
    var config: String? = null
}
