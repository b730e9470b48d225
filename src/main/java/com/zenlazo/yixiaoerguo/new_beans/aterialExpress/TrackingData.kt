/*
 * One tracking step, all strings: a state URL, a status, context text, a color and ftime.
 */
package com.zenlazo.yixiaoerguo.new_beans.aterialExpress

import java.io.Serializable

class TrackingData : Serializable {
    var stateUrl: String? = null
    var status: String? = null
    var context: String? = null
    var stateColor: String? = null
    var ftime: String? = null
}
