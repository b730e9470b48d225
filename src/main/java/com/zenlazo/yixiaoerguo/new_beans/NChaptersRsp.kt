package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

/**
 * Same shape as NChaptersEntity: one mutable, nullable chapters list.
 */
class NChaptersRsp : Serializable {
    var chapters: MutableList<NChaptersData>? = null
}
