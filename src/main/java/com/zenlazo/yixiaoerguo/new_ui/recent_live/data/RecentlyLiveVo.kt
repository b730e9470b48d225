package com.zenlazo.yixiaoerguo.new_ui.recent_live.data

import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives
import com.zenlazo.yixiaoerguo.new_enum.RecentLiveItemType

/** A row of the recent lives: a group's title, or one of its live sections. */
class RecentlyLiveVo(val type: RecentLiveItemType?, val titleVo: TitleVo? = null, val userSectionLiveVo: UserSectionLiveVo? = null) {
    class TitleVo(val title: String?)

    class UserSectionLiveVo(val userSectionLive: UserSectionLives?)
}
