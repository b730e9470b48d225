/*
 * One page of NSectionsData records with an end flag, a timestamp and a total, shaped like
 * BaseListBean.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class SectionRecordBean : Serializable {
    var end: Boolean = false
    var timestamp: Long? = null
    var total: Int = 0
    var sectionRecords: MutableList<NSectionsData>? = null
}
