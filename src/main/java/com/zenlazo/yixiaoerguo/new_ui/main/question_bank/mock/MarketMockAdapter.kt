/*
 * Binds each QuestionGroup into an item_question_group row, filling the name, the paper count, up
 * to three circular avatars and the join count. The row's answer button passes the bound group to
 * a listener registered through setOnItemChildClickListener. The click lambda reads the listener
 * field when the button is tapped, so a listener registered after rows are bound still receives
 * clicks.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.mock

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.QuestionGroup
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class MarketMockAdapter : BaseQuickAdapter<QuestionGroup, BaseViewHolder>(R.layout.item_question_group, null) {

    /**
     * Stays null until setOnItemChildClickListener is called, and button taps are ignored while it
     * is null.
     */
    private var onItemChildClickListener: OnItemChildClickListener? = null


    interface OnItemChildClickListener{
        fun onItemChildClick(bean: QuestionGroup)
    }

    override fun convert(helper: BaseViewHolder, item: QuestionGroup?) {
        item?.let {
            val groupName = helper.getView<TextView>(R.id.name)
            val desc = helper.getView<TextView>(R.id.sketch)
            val head1 = helper.getView<ImageView>(R.id.head_one)
            val head2 = helper.getView<ImageView>(R.id.head_two)
            val head3 = helper.getView<ImageView>(R.id.head_three)
            val joinNum = helper.getView<TextView>(R.id.join_num)
            val doNow = helper.getView<TextView>(R.id.answer_btn)
            ViewUtils.setRoundStroke(doNow,"#DDDDDD",1,"#FFFFFF", 23F)
            groupName!!.text = item.name
            desc!!.text = "${item.paperCount}套试卷"
            // Only the first three avatars are shown
            head1.setImageDrawable(null)
            head2.setImageDrawable(null)
            head3.setImageDrawable(null)
            var nums = 0
            item.avatars?.forEach {
                    // The postfix increment matches on the old count, so the first avatar lands in
                    // head1. Avatars from the fourth onward match no branch and are skipped. For
                    // example, five avatars fill slots 0 to 2 and ignore indices 3 and 4.
                    when(nums++){
                        0 -> {
                            ImageLoader.loadImage(it, head1, CircleTransform(mContext))
                        }
                        1 -> {
                            ImageLoader.loadImage(it, head2, CircleTransform(mContext))
                        }
                        2 -> {
                            ImageLoader.loadImage(it, head3, CircleTransform(mContext))
                        }
                    }
            }

            joinNum!!.text = "${item.joinNum}人正在学"
            // The listener is replaced on every bind, so a recycled button always reports the
            // group it currently shows.
            doNow!!.setOnClickListener {
                onItemChildClickListener?.onItemChildClick(item)
            }
        }
    }

     fun setOnItemChildClickListener(onItemChildClickListener: OnItemChildClickListener){
        this.onItemChildClickListener = onItemChildClickListener
    }
}
