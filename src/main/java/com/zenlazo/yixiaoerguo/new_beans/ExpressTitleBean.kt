/*
 * A title row for an expandable list: it wraps one ExpressEntity.ListBean, can hold ListBean
 * children through AbstractExpandableItem, and reports ExpressItemType.TITLE's value as its row
 * type.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.mine.moudle.ExpressEntity
import com.zenlazo.yixiaoerguo.new_enum.ExpressItemType
import java.io.Serializable

class ExpressTitleBean(
    var expressTitle: ExpressEntity.ListBean? = null
) : AbstractExpandableItem<ExpressEntity.ListBean>(), MultiItemEntity, Serializable {
    override fun getItemType(): Int = ExpressItemType.TITLE.value
}
