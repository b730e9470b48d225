package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data

import java.io.Serializable

/** The activity pendants, as the API wraps them. */
class MovablePendantData : Serializable {
    var list: List<HeadPendantData>? = null
}
