package com.zenlazo.yixiaoerguo.new_ui.recent_live.data

import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives

/** A group of the recent live sections (a day), as the API sends it. */
class RecentlyLiveFo {
    var title: String? = null
    var userSectionLives: List<UserSectionLives>? = null
}
