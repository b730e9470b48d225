/*
 * Holds SectionPlayEntity.recordParams: a nested Cc of three strings and a Qx type reused from
 * LiveParamsBean.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class RecordParamsBean : Serializable {
    var cc: Cc? = null
    var qx: LiveParamsBean.Qx? = null

    class Cc : Serializable {
        var userId: String? = null
        var videoId: String? = null
        var apiKey: String? = null
    }
}
