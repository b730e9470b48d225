/*
 * List adapter for group-joining entries: each row takes its name, button text and icon from the
 * AddGroupType entry whose type matches the item, shows a warning label when the item has an
 * update, and passes add-button taps to one listener. Rows are inflated through a generated
 * binding class, but only the root view is kept, so convert finds its views by ID. The listener is
 * read when a tap happens, so it can be set after rows are bound. If none has been set, taps do
 * nothing.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemVipTaskCommunityBinding
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.new_enum.AddGroupType

class GroupAdapter(private val context: Context) :
    BaseQuickAdapter<GroupEntity.ListBean, BaseViewHolder>(null) {

    /**
     * A null item leaves the row's views exactly as the previous bind left them.
     */
    override fun convert(helper: BaseViewHolder, item: GroupEntity.ListBean?) {
        val name = helper.getView<TextView>(R.id.tvName)
        val addBtn = helper.getView<TextView>(R.id.tvAddBtn)
        val head = helper.getView<ImageView>(R.id.ivHead)
        val groupWarn = helper.getView<TextView>(R.id.tvGroupWarn)
        item?.let {
            if (it.isHasUpdate) {
                groupWarn.visibility = View.VISIBLE
            } else {
                groupWarn.visibility = View.GONE
            }
            // An item type with no matching AddGroupType entry keeps the name, button text and
            // icon of whatever item the row showed before.
            when (it.type) {
                AddGroupType.WX.type -> {
                    name.text = AddGroupType.WX.title
                    addBtn.text = AddGroupType.WX.btnText
                    head.setImageResource(AddGroupType.WX.imgId)
                }
                AddGroupType.WXGROUP.type -> {
                    name.text = AddGroupType.WXGROUP.title
                    addBtn.text = AddGroupType.WXGROUP.btnText
                    head.setImageResource(AddGroupType.WXGROUP.imgId)

                }
                AddGroupType.WXFIRM.type -> {
                    head.setImageResource(AddGroupType.WXFIRM.imgId)
                    name.text = AddGroupType.WXFIRM.title
                    addBtn.text = AddGroupType.WXFIRM.btnText

                }
                AddGroupType.QQGROUP.type -> {
                    name.text = AddGroupType.QQGROUP.title
                    addBtn.text = AddGroupType.QQGROUP.btnText
                    head.setImageResource(AddGroupType.QQGROUP.imgId)
                }
                AddGroupType.OFFICIALACCOUNTS.type -> {
                    name.text = AddGroupType.OFFICIALACCOUNTS.title
                    addBtn.text = AddGroupType.OFFICIALACCOUNTS.btnText
                    head.setImageResource(AddGroupType.OFFICIALACCOUNTS.imgId)
                }

            }
            // the clicked view is ignored; "it" is the bound item
            addBtn.setOnClickListener { _ ->
                addGroupClickListener?.onAddGroupClick(it)
            }
        }
    }

    /**
     * Null until setOnAddGroupClickListener is called; the safe call at tap time skips the
     * callback while it is unset.
     */
    private var addGroupClickListener: OnAddGroupClickListener? = null

    fun setOnAddGroupClickListener(onAddGroupClickListener: OnAddGroupClickListener) {
        this.addGroupClickListener = onAddGroupClickListener
    }

    /**
     * Receives the whole bound item, so the caller can tell the group types apart by its type
     * field.
     */
    interface OnAddGroupClickListener {
        fun onAddGroupClick(groupData: GroupEntity.ListBean)
    }

    /**
     * Inflates with attachToRoot false, as the list attaches the row itself. The binding object is
     * not stored, so its fields are never used after this.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemVipTaskCommunityBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }

}
