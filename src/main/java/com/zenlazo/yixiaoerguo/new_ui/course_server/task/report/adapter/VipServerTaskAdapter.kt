/*
 * Shows stages as collapsible title rows, with their tasks as child rows, using the library's
 * multi-item adapter. Each data entry's item type picks its row: ITEM_TITLE rows hold a VipStage
 * and ITEM_ITEM rows hold a VipChildTask, and both onCreateDefViewHolder and convert switch on
 * that type. Tapping a title expands or collapses its stage in place and turns the arrow. Tapping
 * a task name goes to the one listener set through setOnViewClickListener.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentVipServerBinding
import com.zenlazo.yixiaoerguo.binding.ItemTaskBinding
import com.zenlazo.yixiaoerguo.binding.ItemVipServerTitleBinding
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipChildTask
import com.zenlazo.yixiaoerguo.new_beans.vip_server.VipStage
import com.zenlazo.yixiaoerguo.new_utils.ClickListenerHooker

class VipServerTaskAdapter(fragmentHighEndHomeBinding: FragmentVipServerBinding) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null){

    private var onViewClickListener : OnViewClickListener2? = null

    lateinit var mItemTaskBinding : ItemTaskBinding

    /**
     * Ties each view type to its layout, so these two constants must also be the item types that
     * the data entries report.
     */
    init {
        addItemType(ITEM_TITLE, R.layout.item_vip_server_title)
        addItemType(ITEM_ITEM, R.layout.item_task)
    }

    private fun bindTaskItem(holder: BaseViewHolder, task: VipChildTask){
        // The binding is non-null only because onCreateDefViewHolder inflated this row through
        // ItemTaskBinding.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!! as ItemTaskBinding
        binding.vipChildTask = task
        binding.taskName.setOnClickListener {
            // Position is read when the row is clicked, as a stage opened or closed above moves
            // the row without binding it again, and has header rows subtracted.
            val position = holder.adapterPosition - headerLayoutCount
            onViewClickListener?.onTaskClick(position,task)
        }
        ClickListenerHooker.hookClickListener(mContext,binding.taskName)
    }

    private fun bindStageTitle(holder: BaseViewHolder, stage : VipStage){
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!! as ItemVipServerTitleBinding
        binding.stage = stage
        // Applies the stage to the views now instead of at the next frame.
        binding.executePendingBindings()
        // 根据展开与否设置向上
        if (stage.isExpanded){
            binding.arrow.rotation = 180f
        }else{
            binding.arrow.rotation = 0f
        }
        // Checks isExpanded when the title is tapped, not when it is bound. It passes the raw
        // adapter position, header rows included, to collapse or expand, and turns the arrow here
        // directly so it matches the new state.
        binding.root.setOnClickListener {
            if (stage.isExpanded){
                val position = holder.adapterPosition
                binding.arrow.rotation = 0f
                collapse(position)
            }else{
                val position = holder.adapterPosition
                binding.arrow.rotation = 180f
                expand(position)
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (holder.itemViewType) {
            ITEM_TITLE-> {
                // The cast relies on each entry's item type matching its class: ITEM_TITLE entries
                // are VipStage and ITEM_ITEM entries are VipChildTask.
                bindStageTitle(holder, item as VipStage)}
            ITEM_ITEM-> {
                bindTaskItem(holder,item as VipChildTask)
            }
            else -> {
            }
        }
    }

    fun setOnViewClickListener(onViewClickListener: OnViewClickListener2?) {
        this.onViewClickListener = onViewClickListener
    }

    interface OnViewClickListener2{
        fun onTaskClick(position: Int, task : VipChildTask)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_TITLE -> {
                val itemBinding = ItemVipServerTitleBinding.inflate(LayoutInflater.from(mContext), parent, false)
                BaseViewHolder(itemBinding.root)
            }
            ITEM_ITEM -> {
                val itemBinding = ItemTaskBinding.inflate(LayoutInflater.from(mContext),parent,false)
                BaseViewHolder(itemBinding.root)
            }
            else -> {
                // Any other view type falls back to the base adapter.
                super.onCreateDefViewHolder(parent,viewType)
            }
        }
    }

    companion object{
        const val ITEM_TITLE = 1
        const val ITEM_ITEM = 2
    }

}
