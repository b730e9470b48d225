/*
 * Shows a notice popup explaining why a paper is not open for answering, based on the
 * PaperTimeInfo passed in. onViewCreated fills the title and message from the paper's duration
 * status and lets taps outside the popup close it.
 */
package com.zenlazo.yixiaoerguo.new_ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.data.paper.model.PaperTimeInfo
import com.zenlazo.yixiaoerguo.new_enum.DurationStatus
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import razerdp.basepopup.BasePopupWindow

class QuestionTimePop(
    context: Context,
    val questionTimeHint: PaperTimeInfo
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_question_time)
    }

    private fun updateContent(view: View) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)

        // durationStatus is compared with the status values of UNSTART and FINISH. Any other value
        // keeps the layout's default text, but the confirm button still gets its handler.
        when(questionTimeHint.durationStatus) {
            DurationStatus.UNSTART.status -> {
                with(DurationStatus.UNSTART) {
                    tvTitle.text = title
                    // startTime is converted with toLong and formatted as year, month, day, hour
                    // and minute. If it is null, let returns null and the template inserts the
                    // text "null".
                    tvContent.text = "试卷将于${questionTimeHint.startTime?.let {
                        DateUtils2.formatTimestamp(it.toLong(), "yyyy年MM月dd日 HH:mm")
                    }}开放答题"
                }
            }
            DurationStatus.FINISH.status -> {
                with(DurationStatus.FINISH) {
                    tvTitle.text = title
                    // Same as the unstarted case, but uses endTime, so a null end time also shows
                    // as "null".
                    tvContent.text = "试卷已于${questionTimeHint.endTime?.let {
                        DateUtils2.formatTimestamp(it.toLong(), "yyyy年MM月dd日 HH:mm")
                    }}关闭答题"
                }
            }
        }

        // The confirm button only closes the popup and reports nothing back.
        view.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        updateContent(contentView)
        setOutSideDismiss(true)
    }
}
