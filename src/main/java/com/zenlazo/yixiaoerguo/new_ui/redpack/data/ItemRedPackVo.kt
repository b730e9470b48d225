package com.zenlazo.yixiaoerguo.new_ui.redpack.data

import com.zenlazo.yixiaoerguo.new_enum.ItemRedpackType

/** One row of the red-pack list: a group title or a red pack. */
class ItemRedPackVo {
    var type: ItemRedpackType? = null
    var title: TiTleVo? = null
    var redpackVo: RedpackVo? = null
}
