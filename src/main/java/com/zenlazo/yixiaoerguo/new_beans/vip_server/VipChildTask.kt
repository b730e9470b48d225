/*
 * A task row under a VipStage; getItemType is fixed at 2, against the stage's 1, and
 * VipStage.addSub sets parentTitle.
 */
package com.zenlazo.yixiaoerguo.new_beans.vip_server

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class VipChildTask : MultiItemEntity, Serializable {
    var id: String? = null
    var name: String? = null
    var status: Int = 0
    var report: Boolean = false
    var parentTitle: VipStage? = null
    override fun getItemType(): Int = 2
}
