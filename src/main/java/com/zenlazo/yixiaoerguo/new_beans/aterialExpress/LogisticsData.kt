/*
 * A shipment's number, company, Int state and its TrackingData steps, kept in list order.
 */
package com.zenlazo.yixiaoerguo.new_beans.aterialExpress

import java.io.Serializable

class LogisticsData : Serializable {
    var number: String? = null
    var company: String? = null
    var state: Int = 0
    var trackings: MutableList<TrackingData>? = null
}
