/*
 * Binds message-detail rows for a BaseQuickAdapter list. Each row is inflated as an
 * ItemMessageDetailBinding in onCreateDefViewHolder. convert later gets that binding back from the
 * item view and fills in the title, description and date. Blank text fields hide their views, and
 * the tag always stays hidden. A row tap is passed, with its position and item, to the listener
 * set through setItemClickListener.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.binding.ItemMessageDetailBinding
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageDetailItemData
import com.zenlazo.yixiaoerguo.new_utils.ClickListenerHooker
import com.zenlazo.yixiaoerguo.utils.DateUtils2

class MessageDetailListAdapter : BaseQuickAdapter<MessageDetailItemData, BaseViewHolder>(null) {

    /**
     * Null until setItemClickListener is called, so taps before then do nothing.
     */
    private var mClickListener: OnItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: MessageDetailItemData?) {

        // Non-null only because onCreateDefViewHolder built the view through the generated
        // binding's inflate, which ties the binding to its root. If item is null, nothing is
        // bound.
        val binding: ItemMessageDetailBinding? = DataBindingUtil.getBinding(helper.itemView)

        if (binding != null) item?.run {
            // Null and blank text both become "", so one isEmpty check below covers all three
            // cases.
            val itemTitle = title?.ifBlank { null } ?: ""
            val itemDescribe = describe?.ifBlank { null } ?: ""

            if (TextUtils.isEmpty(itemDescribe)) {
                binding.setDescribeVisibility(View.GONE)
            } else {
                binding.setDescribeVisibility(View.VISIBLE)
                binding.setDescribe(itemDescribe)
            }

            if (TextUtils.isEmpty(itemTitle)) {
                binding.messageDetailTitle.visibility = View.GONE
            } else {
                binding.setTitle(itemTitle)
                binding.messageDetailTitle.visibility = View.VISIBLE
            }

            // A null timestamp shows as an empty date. Otherwise a timestamp is formatted like
            // 2024.01.31.
            val itemTime = created?.run {
                DateUtils2.formatTimestamp(this, "yyyy.MM.dd")
            } ?: ""
            binding.setCreateTime(itemTime)

            binding.setTagVisibility(View.GONE)

            binding.setTagColor("#FFFFFF")

            binding.setTagTextSize(9f)

            // The position is read when the tap happens, not when the row is bound, so it stays
            // current after items move.
            helper.itemView.setOnClickListener {
                mClickListener?.onItemClick(helper.absoluteAdapterPosition, this)
            }
        }

        ClickListenerHooker.hookClickListener(mContext, helper.itemView)
        // Applies the values set above at once, so a recycled row does not briefly show its
        // previous item's values.
        binding?.executePendingBindings()
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        mClickListener = listener
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding: ItemMessageDetailBinding = ItemMessageDetailBinding.inflate(
                LayoutInflater.from(mContext), parent, false)
        return BaseViewHolder(binding.root)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, messageDetailItemData: MessageDetailItemData)
    }

}
