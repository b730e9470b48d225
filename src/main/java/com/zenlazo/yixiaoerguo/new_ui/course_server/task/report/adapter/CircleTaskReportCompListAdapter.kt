/*
 * Shows a list of HighEndChildTask rows and reports a tap on a row's task name to one listener.
 * onCreateDefViewHolder inflates each row through ItemMineTaskBinding, so convert can fetch that
 * binding back from the item view, give it the task and attach the click handler.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.binding.ItemMineTaskBinding
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndChildTask
import com.zenlazo.yixiaoerguo.new_utils.ClickListenerHooker

class CircleTaskReportCompListAdapter : BaseQuickAdapter<HighEndChildTask,BaseViewHolder>(null){

    /**
     * Null until setOnReportItemClickListener is called, and taps before that are dropped.
     */
    private var onReportItemClickListener : OnReportItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: HighEndChildTask?) {
        // The !! and the cast hold only because onCreateDefViewHolder inflated this view through
        // ItemMineTaskBinding.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)!! as ItemMineTaskBinding

        if (item != null) {
            binding.apply {
                task = item
            }

            binding.taskName.setOnClickListener {
                // The position is read when the row is tapped and has the header count taken off,
                // so it indexes the data list: with one header, adapter position 3 gives index 2.
                val i = helper.adapterPosition - headerLayoutCount
                onReportItemClickListener?.onItemClick(item, i)
            }
            ClickListenerHooker.hookClickListener(mContext,binding.taskName)
        }
    }
    fun setOnReportItemClickListener(onReportItemClickListener: OnReportItemClickListener) {
        this.onReportItemClickListener = onReportItemClickListener
    }

    interface OnReportItemClickListener{
        fun onItemClick(highEndChildTask: HighEndChildTask,currentDataIndex: Int)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding = ItemMineTaskBinding.inflate(LayoutInflater.from(mContext),parent,false)
        return BaseViewHolder(binding.root)
    }
}
