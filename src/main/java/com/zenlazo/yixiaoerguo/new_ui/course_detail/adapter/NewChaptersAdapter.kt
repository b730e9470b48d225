/*
 * Renders a two-level course catalogue of chapter header rows and section rows, where tapping a
 * header expands or collapses its sections. The init block maps each item type to a layout.
 * onCreateDefViewHolder inflates data-binding views for those types so getBinding can later find a
 * binding on itemView. convert casts each entity by view type and hands it to bindTitle or
 * bindSection. The chapter bean holds the expanded state, which drives both the arrow rotation and
 * what a tap does.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemNewCatelogBinding
import com.zenlazo.yixiaoerguo.binding.ItemNewCatelogTitleBinding
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.NewChaptersBean
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.NewSectionBean
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.PriceUtils

class NewChaptersAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {


    /**
     * Registering both types lets the base adapter pick a view type for each entity, so entities
     * must report ITEM_TITLE or ITEM_ITEM as their item type.
     */
    init {
        addItemType(NewChaptersAdapter.ITEM_TITLE,R.layout.item_new_catelog_title)
        addItemType(NewChaptersAdapter.ITEM_ITEM,R.layout.item_new_catelog)
    }

    private fun bindSection(holder: BaseViewHolder, bean: NewSectionBean?) {
        if (bean != null) {
            // The !! relies on onCreateDefViewHolder having inflated this row through
            // ItemNewCatelogBinding; a view built any other way would throw here.
            val binding = DataBindingUtil.getBinding<ItemNewCatelogBinding>(holder.itemView)!!
            binding.titleText.text = bean.name

            val str = bean.assistantsStr
            if (bean.teacher != null) {
                // Appending "" turns a null teacher name into the text "null" instead of failing.
                val name = bean.teacher?.name + ""
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = mContext.getString(R.string.live_teacher, name, str)
            } else {
                binding.subtitleText.visibility = View.GONE
            }
            val type = bean.type
            // Recorded sections show only a start time, notifications show no time, and every
            // other type shows a start-to-end range.
            if ("RECORD" == type) {
                val starttime = DateUtils2.formatTimestamp(bean.startTime, "yyyy-MM-dd HH:mm:ss")
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text = "录播时间: $starttime"
            } else if ("NOTIFICATION" == type) {
                binding.timeText.visibility = View.GONE
            } else {
                val starttime = DateUtils2.formatTimestamp(bean.startTime, "yyyy-MM-dd HH:mm:ss")
                val endtime = DateUtils2.formatTimestamp(bean.endTime, "yyyy-MM-dd HH:mm:ss")
                val time = PriceUtils.formatTimeRange(starttime, endtime)
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text = mContext.getString(R.string.live_time, "" + time)
            }
        }

    }

    private fun bindTitle(holder: BaseViewHolder, bean: NewChaptersBean?) {
        if (bean != null) {
            val titleBinding = DataBindingUtil.getBinding<ItemNewCatelogTitleBinding>(holder.itemView)!!
            titleBinding.nameTitle.text = bean.name
            titleBinding.executePendingBindings()

            // 设置箭头的旋转
            if (bean.isExpanded()) {
                // The arrow is set on every bind because recycled views keep the rotation of their
                // previous chapter; 180 marks expanded and 0 marks collapsed.
                titleBinding.arrow.rotation = 180f // 旋转180度
            } else {
                titleBinding.arrow.rotation = 0f // 旋转0度
            }
            titleBinding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (bean.isExpanded()) {
                        // The position is read when the click happens, not when the row is bound,
                        // because expanding or collapsing earlier chapters shifts this row. The
                        // arrow is turned directly so it changes before any rebind.
                        val pos = holder.adapterPosition
                        titleBinding.arrow.setRotation(0f)
                        collapse(pos, false)
                    } else {
                        val pos = holder.adapterPosition
                        titleBinding.arrow.setRotation(180f)
                        expand(pos, false)
                    }
                }
            })
        }


    }

    /**
     * The casts assume the view type matches the entity class; a mismatch throws
     * ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
        when (helper.itemViewType) {
            NewChaptersAdapter.ITEM_TITLE -> {
                val lv0 = entity as NewChaptersBean

                bindTitle(helper,lv0)

            }
            NewChaptersAdapter.ITEM_ITEM -> {
                val lv1 = entity as NewSectionBean
                bindSection(helper,lv1)
            }
        }
    }

    /**
     * Inflating through the binding classes attaches a binding to the root view, which getBinding
     * needs later; any other view type falls back to the base inflation.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        if(viewType == NewChaptersAdapter.ITEM_TITLE){
            val binding = ItemNewCatelogTitleBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )

            return BaseViewHolder(binding.root)
        }
        else if(viewType == NewChaptersAdapter.ITEM_ITEM){
            val binding = ItemNewCatelogBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
            return BaseViewHolder(binding.root)
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * Entities must return these values as their item type to be routed to the matching layout and
     * binder.
     */
    companion object ItemTypes {
        const val ITEM_TITLE = 1
        const val ITEM_ITEM = 2;
    }
}
