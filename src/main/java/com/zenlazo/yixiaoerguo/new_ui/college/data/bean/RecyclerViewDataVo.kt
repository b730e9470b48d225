package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType

/** A page of search results: its rows, whether it is the last page, and the load that asked for it. */
class RecyclerViewDataVo<T> {
    var end: Boolean? = null
    var list: List<T>? = null
    var loadType: RefreshOrLoadType? = null
    val isEnd: Boolean? get() = end
}
