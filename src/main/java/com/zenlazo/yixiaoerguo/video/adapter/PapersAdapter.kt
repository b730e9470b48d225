/*
 * Shows a list of exam papers and lets a row's button start a paper and open its questions. Each
 * bound row shows the paper name plus either its time window or its score, and takes its button
 * colors, title and enabled flag from ReviewStateStyles using the paper's state and examState. A
 * click goes through StartPaperClickListener, which calls back into openPaperQuestions with a new
 * record id. That method loads the questions, numbers every answer, posts a GoQuestionEvent and
 * then tells the registered row listener which position was opened.
 */
package com.zenlazo.yixiaoerguo.video.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest
import com.zenlazo.yixiaoerguo.evaluation.state.ReviewStateStyles
import com.zenlazo.yixiaoerguo.event.GoQuestionEvent
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.new_beans.PaperData
import com.zenlazo.yixiaoerguo.new_enum.PageState
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * The context must be a BaseActivity, because both this class and StartPaperClickListener cast it
 * to one before sending requests.
 */
class PapersAdapter(list: ArrayList<PaperData>?, internal val context: Context) : BaseQuickAdapter<PaperData, BaseViewHolder>(R.layout.item_parpers, list) {

    /**
     * Stays null until setOnItemChildClickListener is called, and the position callback is then
     * skipped.
     */
    private var itemChildClickListener: OnItemChildClickListener? = null


    /**
     * 加载试卷题目并发送跳转事件
     *
     * @param examState 为 2 时跳到最后一题
     */
    internal fun openPaperQuestions(examState: Int, recordId: String, position: Int) {

        // Loads the questions for a paper record, numbers the answers, then posts a
        // GoQuestionEvent and calls the row listener. Nothing happens when the response carries
        // no QuestionsEntity.
        val map = HashMap<String, Any>()
        // These are the query values for QuestionsRequest, and only paperRecordId changes from
        // call to call.
        map["mode"] = 1
        map["disciplineId"] = ""
        map["paperRecordId"] = recordId

        QuestionsRequest.loadQuestions(context as BaseActivity, map, object : QuestionsRequest.QuestionsCallback {
            override fun onLoaded(entity: BaseEntity<QuestionsEntity>?) {
                if (entity?.getObjectData(QuestionsEntity::class.java) != null) {
                    val questionsEntity = entity.getObjectData(QuestionsEntity::class.java)
                    /**
                     * 给每个答案编号
                     */
                    val segments = questionsEntity.segments
                    // Both counters are declared outside the segment loop, so numbering runs
                    // across the whole paper and does not restart for each segment.
                    var answerOrder = 0
                    var questionOrder = 0
                    if (segments != null) {
                        for (i in segments.indices) {
                            val segment = segments[i]
                            if (segment != null) {
                                val questions = segment.questions
                                if (questions != null) {
                                    for (j in questions.indices) {
                                        val question = questions[j]
                                        if (question != null) {
                                            //  不支持的题型
                                            if (question.type > 16) {
                                                ToastUtils2.show("题型不支持，请升级到最新版本")
                                                return
                                            }
                                            questionOrder++
                                            val answers = question.answers
                                            if (answers != null) {
                                                for (k in answers.indices) {
                                                    val answer = answers[k]
                                                    if (answer != null) {
                                                        // Null questions and null answers are skipped
                                                        // without using up a number. For example, question A
                                                        // with two answers and question B with one answer
                                                        // give A's answers orderAnswer 1 and 2,
                                                        // orderQuestion 1, inQuestion 1 and 2, and B's
                                                        // answer orderAnswer 3, orderQuestion 2, inQuestion
                                                        // 1.
                                                        answerOrder++
                                                        answer.orderAnswer = answerOrder
                                                        answer.orderQuestion = questionOrder
                                                        answer.orderAnswerInQuestion = k + 1
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The total is the number of non-null answers, and it is only assigned
                        // when segments is non-null.
                        questionsEntity.counts = answerOrder
                    }

                    val b = Bundle()
                    // Both branches put the same title, questions, paperRecordId and paperId; an
                    // examState of 2 only adds the toLast flag.
                    if (examState != 2) {
                        if (questionsEntity.discipline != null) {
                            b.putString("title", questionsEntity.discipline.name)
                        }



                        b.putSerializable("questions", questionsEntity)
                        b.putString("paperRecordId", recordId)
                        b.putString("paperId", questionsEntity.id)
                    } else {
                        //  跳到最后一题
                        b.putBoolean("toLast", true)

                        if (questionsEntity.discipline != null) {
                            b.putString("title", questionsEntity.discipline.name)
                        }

                        b.putSerializable("questions", questionsEntity)
                        b.putString("paperRecordId", recordId)
                        b.putString("paperId", questionsEntity.id)
                    }
                    // The event is posted before the listener runs, so the listener sees a
                    // navigation that has already been requested.
                    GoQuestionEvent(examState, b).post()
                    itemChildClickListener?.onItemClick(position)
                }

            }

        })
    }


    /**
     * A row that has not begun always shows its time range. Other rows show the score in orange
     * when one is present, with a colon added to the name, and fall back to the time range
     * otherwise.
     */
    override fun convert(helper: BaseViewHolder, item: PaperData?) {
        if (item == null) return
        helper.setText(R.id.qst_name, item.name)
        if (item.state == PageState.NOBEGIN.state) {
            showTimeRange(item.startTime, item.endTime, helper)
        } else if (!TextUtils.isEmpty(item.score)) {
            helper.setText(R.id.qst_name, item.name + "：")
            helper.setText(R.id.qst_pub, item.score + " 分")
            (helper.getView(R.id.qst_pub) as TextView).setTextColor(context.resources.getColor(R.color.orange_text1))
        } else {
            showTimeRange(item.startTime, item.endTime, helper)
        }

        // This style controls the button's colors, its title, whether it is enabled, and the toast
        // text shown when it is disabled.
        val style = ReviewStateStyles.getStyleWithReview(item.state, item.examState)

        val qstReport = helper.getView(R.id.qst_btn) as TextView

        // Color.parseColor throws IllegalArgumentException if strokeColor is not a color string it
        // can parse.
        qstReport.setTextColor(Color.parseColor(style.strokeColor))
        ViewUtils.setShapeBackground(qstReport, style.backgroundColor, 1, style.textColor, 15f)


        helper.setText(R.id.qst_btn, style.title)

        qstReport.isClickable = style.enabled
        // A new listener is made on every bind and keeps the holder, so the position is read when
        // the request returns rather than at bind time.
        qstReport.setOnClickListener(StartPaperClickListener(item, style, this@PapersAdapter, helper))
    }

    private fun showTimeRange(startTime: Long, endTime: Long, helper: BaseViewHolder) {
        var start: String
        var end: String

        // Within one day the end shows only the time, for example " 03.05 09:00-11:30"; across
        // days both ends show the date, for example " 03.05 09:00-03.06 11:30".
        if (!DateUtils2.isSameDayOfTimestamps(startTime.toString(), endTime.toString())) {
            start = DateUtils2.formatTimestamp(startTime, "MM.dd HH:mm")
            end = DateUtils2.formatTimestamp(endTime, "MM.dd HH:mm")
        } else {
            start = DateUtils2.formatTimestamp(startTime, "MM.dd HH:mm")
            end = DateUtils2.formatTimestamp(endTime, "HH:mm")
        }

        // An end time of zero shows only the start.
        if (endTime == 0L) {
            helper.setText(R.id.qst_pub, " $start")
        } else {
            helper.setText(R.id.qst_pub, " $start-$end")
        }
        (helper.getView(R.id.qst_pub) as TextView).setTextColor(context.resources.getColor(R.color.black))
    }


    fun setOnItemChildClickListener(onItemChildViewClickListener: OnItemChildClickListener) {
        itemChildClickListener = onItemChildViewClickListener
    }

    /**
     * Called with the adapter position once a paper's questions have loaded and the
     * GoQuestionEvent has been posted.
     */
    interface OnItemChildClickListener {
        /**
         * 按钮点击事件
         */
        fun onItemClick(position: Int)
    }

}
