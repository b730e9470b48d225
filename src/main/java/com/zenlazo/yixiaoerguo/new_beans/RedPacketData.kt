/*
 * Red packet display data: a Session wrapping an id, icon and modal image URLs, and a nullable
 * showed flag.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class RedPacketData : Serializable {
    var session: Session? = null
    var hoverIcon: String? = null
    var showed: Boolean? = null
    var modalImgUrl: String? = null

    class Session : Serializable {
        var id: String? = null
    }
}
