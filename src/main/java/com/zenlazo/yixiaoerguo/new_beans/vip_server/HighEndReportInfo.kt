/*
 * Maps String keys to Int values; it can be serialized only if the assigned map instance is itself
 * Serializable.
 */
package com.zenlazo.yixiaoerguo.new_beans.vip_server

import java.io.Serializable

class HighEndReportInfo : Serializable {
    var homeworkMap: Map<String, Int>? = null
}
