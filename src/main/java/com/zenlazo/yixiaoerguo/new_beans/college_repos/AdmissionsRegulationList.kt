/*
 * A page of AdmissionsRegulation entries with an end flag, a timestamp and a total, shaped like
 * BaseListBean.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class AdmissionsRegulationList : Serializable {
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var list: List<AdmissionsRegulation>? = null
}
