/*
 * Binds the rows of one listening section. Lessons, live or recorded, show their name, start time
 * and an action label; other items show only their name and blank the other two fields. Each row's
 * tap is passed, with its position, to the listener given to setChildItemClickListener; until one
 * is set, taps do nothing.
 */
package com.zenlazo.yixiaoerguo.new_ui.listern

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.Base
import com.zenlazo.yixiaoerguo.new_beans.LiveSectionData
import com.zenlazo.yixiaoerguo.new_beans.PBSectionData
import com.zenlazo.yixiaoerguo.utils.DateUtils2

/**
 * The rows of one listening section: its lessons (name, start time, whether it can be tried or is
 * unlocked) or its evaluations.
 */
class ListenFreeChildRvAdapter(list: ArrayList<MultiItemEntity>?, private val context: Context) :
    BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(R.layout.item_listen_child, list) {

    interface ChildItemClickListener {
        fun onChildClick(helper: BaseViewHolder, i: Int)
    }

    private var childItemClickListener: ChildItemClickListener? = null

    fun setChildItemClickListener(listener: ChildItemClickListener) {
        childItemClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        if (item == null) return
        when (item) {
            is LiveSectionData -> bindSection(helper, item.name, item.startTime, item.canTry, item.unlock)
            is PBSectionData -> bindSection(helper, item.name, item.startTime, item.canTry, item.unlock)
            else -> {
                helper.setText(R.id.tvListenName, (item as? Base)?.itemName() ?: "")
                helper.setText(R.id.tvListenTime, "")
                helper.setText(R.id.tvListenAction, "")
            }
        }
        // The position is read when the row is tapped, not when it is bound, so it follows any
        // later changes to the list.
        helper.itemView.setOnClickListener { childItemClickListener?.onChildClick(helper, helper.adapterPosition) }
    }

    private fun bindSection(helper: BaseViewHolder, name: String, startTime: Long, canTry: Boolean, unlock: Boolean?) {
        helper.setText(R.id.tvListenName, name)
        // A start time of zero or less shows nothing; any other value is formatted as month-day
        // hour:minute.
        helper.setText(R.id.tvListenTime, if (startTime > 0) DateUtils2.formatTimestamp(startTime, "MM-dd HH:mm") else "")
        // Uses the same rule as ListenFreeActivity.openLesson: unlocked, or not triable, shows the
        // watch label; otherwise it shows the free trial label.
        helper.setText(R.id.tvListenAction, if (unlock == true || !canTry) "去观看" else "免费试听")
    }
}
