/*
 * Binds each related-course item to one label, styled as selected or not from the item's
 * isSelected flag, and records the index of the selected item it binds. A click moves the
 * selection flags from the old item to the clicked one and reports both indices to the registered
 * listener. The shown code changes only the flags, so styling updates only when rows are bound
 * again.
 */
package com.zenlazo.yixiaoerguo.home.adapter

import android.content.Context
import android.os.Build
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity

class RelevanceClassesAdapter(
    list: ArrayList<NewCourseDetailEntity.RelatedCoursesBean>?,
    private val context: Context
) : BaseQuickAdapter<NewCourseDetailEntity.RelatedCoursesBean, BaseViewHolder>(
    R.layout.item_relevance_classes,
    list
) {

    companion object {
        /**
         * 不属于有效的position: 当lastPosition为此值时, 则当前没有选中
         */
        val NO_SELECTED = 10000
    }

    /**
     * Updated only in convert when a selected item is bound, so it holds the index of the last
     * selected row drawn, or NO_SELECTED before any.
     */
    private var lastPosition = NO_SELECTED

    private var mOnItemChildViewClickListener: OnItemChildViewClickListener? = null

    fun setItemChildListener(onItemChildViewClickListener: OnItemChildViewClickListener) {
        this.mOnItemChildViewClickListener = onItemChildViewClickListener
    }

    interface OnItemChildViewClickListener {
        // viewHolder, 新的选中position, 旧的选中position
        fun onItemChildClick(helper: BaseViewHolder, Position: Int, lastPosition: Int)
    }

    override fun convert(helper: BaseViewHolder, item: NewCourseDetailEntity.RelatedCoursesBean?) {
        val version = Build.VERSION.SDK_INT
        if (null != item) {
            val textView = helper.getView<TextView>(R.id.relevance_classes)
            helper.setText(R.id.relevance_classes, item.alias)
            if (item.isSelected) {  // 选中
                // Context.getColor needs API 23, so older versions go through Resources instead.
                if (version >= 23) {
                    textView.background = context.getDrawable(R.drawable.bg_relevance_classes_sel)
                    textView.setTextColor(context.getColor(R.color.orange_text1))
                } else {
                    textView.background =
                        context.resources.getDrawable(R.drawable.bg_relevance_classes_sel)
                    textView.setTextColor(context.resources.getColor(R.color.orange_text1))
                }
                // Subtracting the headers turns the adapter position into a data index: with one
                // header, position 3 is item 2.
                lastPosition = helper.adapterPosition - headerLayoutCount
            } else {  // 非选中
                if (version >= 23) {
                    textView.background = context.getDrawable(R.drawable.bg_relevance_classes_def)
                    textView.setTextColor(context.getColor(R.color.black))
                } else {
                    textView.background =
                        context.resources.getDrawable(R.drawable.bg_relevance_classes_def)
                    textView.setTextColor(context.resources.getColor(R.color.black))
                }
            }

            textView.setOnClickListener {
                val position = helper.adapterPosition - headerLayoutCount
                // Clicking the row that is already selected does nothing.
                if (lastPosition == position) return@setOnClickListener
                getItem(position)?.isSelected = true
                // On the first selection lastPosition can still be NO_SELECTED, and the safe call
                // skips it if getItem gives null.
                getItem(lastPosition)?.isSelected = false
                // lastPosition is not changed here, so the listener gets the old index until the
                // row is bound again.
                mOnItemChildViewClickListener?.onItemChildClick(helper, position, lastPosition)
            }
        }
    }
}
