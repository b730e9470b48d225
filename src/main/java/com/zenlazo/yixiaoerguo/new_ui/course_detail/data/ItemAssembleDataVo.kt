package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

/**
 * An open assemble (group buy) another user started: who started it and how many people it still
 * needs.
 */
class ItemAssembleDataVo {
    var id: String? = null
    var user: User? = null
    var unAssembledPersonCount: Int = 0

    class User {
        var nickname: String? = null
        var avatar: Avatar? = null
    }

    class Avatar {
        var url: String? = null
    }
}
