/*
 * Report entry state: an open flag, a title and a URL, plus two flags for weekly report and
 * document messages.
 */
package com.zenlazo.yixiaoerguo.new_beans.mine.message

import java.io.Serializable

class WeeklyReportData : Serializable {
    var open: Boolean = false
    var title: String? = null
    var url: String? = null
    var hasWeeklyReportMessage: Boolean = false
    var hasDocumentMessage: Boolean = false
}
