/*
 * Lets the user rate one teacher reply and submit it. start passes the reply id as an extra, and
 * onCreate reads it back. The submit button checks the id and the stars and then hands the stars
 * and trimmed comment to AnswerScoreViewModel. The activity observes the view model's result: on
 * success it posts RatingSuccessEvent, shows a toast and closes; on failure it shows a toast and
 * stays open so the user can try again.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CourseAnswerQuestionScoreBinding
import com.zenlazo.yixiaoerguo.event.RatingSuccessEvent
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Rates a teacher's reply to the user's question: stars and an optional comment. The question's
 * page hears of the rating through RatingSuccessEvent.
 */
@AndroidEntryPoint
class AnswerScoreActivity : Hilt_AnswerScoreActivity<CourseAnswerQuestionScoreBinding>() {

    companion object {
        private const val KEY_REPLY_ID = "replyId"

        @JvmStatic
        fun start(activity: Activity, replyId: String?) {
            val intent = Intent(activity, AnswerScoreActivity::class.java)
            // A null replyId is stored as it is; the submit check then shows a "reply missing"
            // toast instead of sending.
            intent.putExtra(KEY_REPLY_ID, replyId)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<AnswerScoreViewModel>()

    override val contentLayoutId: Int
        get() = R.layout.activity_course_answer_question_score

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val replyId = intent.getStringExtra(KEY_REPLY_ID)
        mOpenBinding.titleBar.toolbar.title = "评价"
        mOpenBinding.titleBar.closeImage.setOnClickListener { finish() }
        mOpenBinding.titleView.text = "您对本次回答满意吗？"
        // Half stars are dropped for the label; for example, a 3.5 rating shows "3星".
        mOpenBinding.scoreBar.setOnRatingBarChangeListener { _, rating, _ ->
            mOpenBinding.scoreText.text = "${rating.toInt()}星"
        }
        mOpenBinding.footer.commitDescriptions.text = "提交评价"
        mOpenBinding.footer.commitDescriptions.setOnClickListener {
            // Repeated fast taps are ignored so that one tap sends one request.
            if (ViewUtils.isFastClick()) return@setOnClickListener
            val score = mOpenBinding.scoreBar.rating.toInt()
            // Checked in order: a missing reply id first, then zero stars. Only a known id with at
            // least one whole star is submitted.
            if (replyId == null) {
                ToastUtils2.show("回复不存在")
            } else if (score <= 0) {
                ToastUtils2.show("请先选择评分")
            } else {
                // The comment may be empty after trimming; it is still sent as "content".
                viewModel.submitScore(replyId, score, mOpenBinding.answerInput.text.toString().trim())
            }
        }
        // States other than Success and Failure are ignored.
        viewModel.result.observe(this) {
            if (it is Resource.Success) {
                // The event carries the star count as it is on screen when the result arrives.
                EventBus.getDefault().post(RatingSuccessEvent(replyId, mOpenBinding.scoreBar.rating.toInt()))
                ToastUtils2.show("评价成功")
                finish()
            } else if (it is Resource.Failure) {
                ToastUtils2.show("评价失败")
            }
        }
    }
}
