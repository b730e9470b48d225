/*
 * An expandable stage row with item type 1, holding counts, an observable open state and its
 * tasks; addSub copies the tasks into the expandable sub items.
 */
package com.zenlazo.yixiaoerguo.new_beans.vip_server

import androidx.databinding.ObservableBoolean
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class VipStage : AbstractExpandableItem<VipChildTask>(), MultiItemEntity, Serializable {
    var id: String? = null
    var name: String? = null
    var totalNumber: Int? = null
    var completedNumber: Int? = null
    var type: Int = 0
    var open: ObservableBoolean? = null
    var tasks: MutableList<VipChildTask>? = null
    override fun getItemType(): Int = 1
    /** Puts the tasks under this stage, each knowing its stage. */
    fun addSub() {
        // Clearing first keeps repeated calls from stacking: three tasks added twice still leave
        // three sub items.
        subItems?.clear()
        tasks?.forEach { it.parentTitle = this; addSubItem(it) }
    }
}
