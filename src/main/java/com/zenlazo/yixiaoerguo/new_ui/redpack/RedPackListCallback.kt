package com.zenlazo.yixiaoerguo.new_ui.redpack

import com.zenlazo.yixiaoerguo.new_ui.redpack.data.ItemRedPackVo

// Forwards the loaded red packs to the caller's optional callback.
internal class RedPackListCallback(
    private val doRedPackRefreshVo: ((List<ItemRedPackVo>?) -> Unit)?
) : (List<ItemRedPackVo>?) -> Unit {
    /**
     * A null callback drops the result. A null list is passed through unchanged.
     */
    override fun invoke(list: List<ItemRedPackVo>?) {
        doRedPackRefreshVo?.invoke(list)
    }
}
