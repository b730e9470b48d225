/*
 * Binds a learning-report list in which group title rows and paper rows are mixed, picking a
 * layout per item from the entity's itemType. Title rows only show the group title. Paper rows
 * show the section name, the alias, and then either the correctness rate or the paper's time
 * window. They also style and wire an action button from the state that TestQuestionState derives.
 * Button taps are reported through an optional ItemViewClickListener, which the host must register
 * with setItemViewClickListener.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_report.coursescore

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.evaluation.state.TestQuestionState
import com.zenlazo.yixiaoerguo.new_beans.LearnReportGroup
import com.zenlazo.yixiaoerguo.new_beans.PaperInfoBean
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.PriceUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import java.math.BigDecimal

class ScoreLearnAdapter(context: Context) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    private var context: Context

    /**
     * Stays null until setItemViewClickListener is called; while it is null, taps on the action
     * button do nothing at all, not even the toast.
     */
    private var itemViewClickListener: ItemViewClickListener? = null

    interface ItemViewClickListener {
        fun onClick(position: Int)
    }

    init {
        this.context = context
        // Each entity's itemType must be one of these two constants, because convert casts on that
        // value.
        addItemType(ITEM_TITLE, R.layout.item_learn_report_paper_title)
        addItemType(ITEM_PAPER, R.layout.item_question_test)
    }

    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
        if (entity == null) {
            return
        }
        when (entity.itemType) {
            ITEM_TITLE -> {
                // The cast assumes that ITEM_TITLE entities are LearnReportGroup; any other type
                // makes this line throw ClassCastException.
                val bean = entity as LearnReportGroup
                bindTitleItem(helper, bean)
            }
            ITEM_PAPER -> {
                val bean = entity as PaperInfoBean
                bindPaperItem(helper, bean)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPaperItem(holder: BaseViewHolder, bean: PaperInfoBean) {
        holder.getView<TextView>(R.id.tv_name).text = bean.sectionName
        val value3 = bean.correctRate
        // Rounds the rate half-up to two decimals before it is scaled, for example 0.8567 becomes
        // 0.86.
        var value = if (value3 != null) {
            BigDecimal(value3.toDouble())
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toDouble()
        } else {
            null
        }
        //开始结束时间
        val paperStartTime = bean.startTime
        val paperEndTime = bean.endTime
        val aliasName = bean.aliasName
        holder.getView<TextView>(R.id.aliasName).text = (""+aliasName)

        when (value) {
            null -> {
                // 没有正确率,显示正常的时间
                val start: String
                val end: String
                // A window of one day or more repeats the date on the end time; a shorter window
                // shows the end time as HH:mm only.
                if (paperEndTime - paperStartTime >= DateUtils2.ONE_DAY_MILLIS) {
                    start = DateUtils2.formatTimestamp(paperStartTime, "MM月dd日 HH:mm")
                    end = DateUtils2.formatTimestamp(paperEndTime, "MM月dd日 HH:mm")
                } else {
                    start = DateUtils2.formatTimestamp(paperStartTime, "MM月dd日 HH:mm")
                    end = DateUtils2.formatTimestamp(paperEndTime, "HH:mm")
                }
                // An end time of 0 is treated as having no end, so only the start time is shown.
                if (paperEndTime == 0L) {
                    holder.getView<TextView>(R.id.tv_des).text = start
                } else {
                    holder.getView<TextView>(R.id.tv_des).text = "$start-$end"
                }
            }
            else -> {
                value *= 100
                val des = ("正确率" + PriceUtils.formatPrice(value) + "%")
                val str = SpannableString(des)
                // The span starts at index 3, just after the three-character prefix, so only the
                // number and "%" are coloured; for "正确率86%" (length 6) this gives color = 3 and
                // the span covers 3..6.
                val color = str.length - 3
                str.setSpan(
                    ForegroundColorSpan(mContext.resources.getColor(R.color.orange_text1)),
                    str.length - color,
                    str.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.getView<TextView>(R.id.tv_des).text = str
            }
        }
        /**
         * 根据状态的定义进行处理
         */
        val c1 = TestQuestionState.getStyleWithReview(
            bean.state,
            bean.examState
        )

        // Disabled states are drawn in black and enabled states in orange.
        if (!c1.enabled) {
            holder.getView<Button>(R.id.btn_go).setTextColor(context.resources.getColor(R.color.black))
        } else {
            holder.getView<Button>(R.id.btn_go).setTextColor(context.resources.getColor(R.color.orange_text1))
        }
        holder.setText(R.id.btn_go, c1.title)
        holder.getView<Button>(R.id.btn_go).isClickable = c1.enabled
        holder.getView<TextView>(R.id.btn_go).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                if (itemViewClickListener != null) {
                    if (c1.enabled) {
                        // Subtracts the header count so the position the listener receives is an
                        // index into the data list, not into the adapter.
                        itemViewClickListener?.onClick(holder.adapterPosition - this@ScoreLearnAdapter.headerLayoutCount)
                    } else {
                        // A disabled state shows its subtitle as a toast instead of calling the
                        // listener.
                        ToastUtils2.show(c1.subtitle)
                    }
                }
            }
        })
    }

    private fun bindTitleItem(holder: BaseViewHolder, group: LearnReportGroup) {
        holder.getView<TextView>(R.id.title).text = group.title
    }

    fun setItemViewClickListener(itemViewClickListen: ItemViewClickListener) {
        itemViewClickListener = itemViewClickListen
    }

    companion object {
        const val ITEM_TITLE = 0
        const val ITEM_PAPER = 1
    }
}
