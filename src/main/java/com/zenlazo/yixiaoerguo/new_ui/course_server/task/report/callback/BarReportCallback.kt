/*
 * Single-method callback, usable as a lambda, that receives bar report info, which may be null.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.callback

import com.zenlazo.yixiaoerguo.new_beans.vip_server.BarReportInfo

fun interface BarReportCallback {
    fun onBarReport(barReportInfo: BarReportInfo?)
}
