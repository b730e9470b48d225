package com.zenlazo.yixiaoerguo.new_beans

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One group of the free-listening list: its title, its row type and the sections under it.
 */
class ListListenData(
    val itemTitleName: String?,
    private val itemType: Int,
    private val data: List<MultiItemEntity>?
) : MultiItemEntity {
    override fun getItemType(): Int = itemType

    fun getData(): List<MultiItemEntity>? = data
}
