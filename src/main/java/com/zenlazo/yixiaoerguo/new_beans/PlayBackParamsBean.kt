/*
 * Playback parameters: its own Cc adds liveId and recordId to the fields of LiveParamsBean.Cc,
 * while qx reuses LiveParamsBean.Qx.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class PlayBackParamsBean : Serializable {
    var cc: Cc? = null
    var qx: LiveParamsBean.Qx? = null

    class Cc : Serializable {
        var userId: String? = null
        var roomId: String? = null
        var liveId: String? = null
        var recordId: String? = null
        var viewerName: String? = null
        var viewerToken: String? = null
    }
}
