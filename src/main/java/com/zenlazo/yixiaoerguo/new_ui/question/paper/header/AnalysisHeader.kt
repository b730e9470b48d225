/*
 * Builds a header view that shows the explanation for one answer. The init block inflates
 * view_analysis into this layout and then picks what to fill from questionShowType: choice and
 * gap-filling types get a status tip plus the analysis, and the ban-answer type gets the answer
 * text plus the analysis. The video section is bound for every show type. orientationUtils is
 * created in setupVideoPlayer and shared with the player callbacks and button listeners, and
 * getSimpleQuestionVideo exposes the player view.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.header

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.QuestionBankType
import com.zenlazo.yixiaoerguo.new_enum.QuestionChoiceShowType
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.builder.VideoOptionBuilder
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.VideoPlayListener
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.player.CustomVideoPlayer
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.player.PlayerManagerFactory
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.OrientationUtils2
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity
import com.zenlazo.yixiaoerguo.question.view.SimpleQuestionVideo
import com.zenlazo.yixiaoerguo.richtext.RichTextUtils
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import kotlinx.android.synthetic.main.view_analysis.view.*

class AnalysisHeader(
    context: Activity,
    private var answer: QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean,
    private var questionShowType: QuestionChoiceShowType
) : FrameLayout(context) {

    // Kept as an Activity because OrientationUtils2 and startWindowFullscreen take one, while the
    // inherited context is only a Context.
    private var activity: Activity = context
    // Stays null when the answer has no playable video, which is why every use goes through a safe
    // call.
    private var orientationUtils: OrientationUtils2? = null

    init {
        // Must run before bindByShowType, because the synthetic accessors such as ll_analysis look
        // up children of this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_analysis, this)
        bindByShowType()
    }

    private fun bindAnalysis(answer: QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean) {
        // TextUtils.isEmpty is true for both null and "", so either value hides the analysis
        // block.
        if (TextUtils.isEmpty(answer.analysis)) {
            ll_analysis.visibility = View.GONE
        } else {
            ll_analysis.visibility = View.VISIBLE
            RichTextUtils.render(context, answer.analysis, 0, null, tv_analysis)
        }

        // 考点
        if (answer.knowledges == null || answer.knowledges.size <= 0) {
            ll_points.visibility = View.GONE
        } else {
            ll_points.visibility = View.VISIBLE
            val sb = StringBuilder()
            // Puts a newline only between names, so names A, B and C become "A\nB\nC" with no
            // trailing line break.
            for ((i) in answer.knowledges.withIndex()) {
                if (i == answer.knowledges.size - 1) {
                    sb.append(answer.knowledges[i].name)
                } else {
                    sb.append(answer.knowledges[i].name).append("\n")
                }
            }
            tv_points.text = sb.toString()
        }
    }

    private fun setupVideoPlayer(simpleQuestionVideo: SimpleQuestionVideo, url: String) {
        // Registers the player manager class before the option builder configures the view.
        PlayerManagerFactory.setPlayManager(CustomVideoPlayer::class.java)
        orientationUtils = OrientationUtils2(activity, simpleQuestionVideo)
        // Disabled so the screen only rotates through resolveByClick and backToPortrait, not
        // automatically from the sensor.
        orientationUtils?.setEnable(false)

        val gsyVideoOption = VideoOptionBuilder()
        gsyVideoOption.setIsTouchWidget(false)
        gsyVideoOption.setRotateViewAuto(true)
        gsyVideoOption.setLockLand(false)
        gsyVideoOption.setAutoFullWithSize(true)
        gsyVideoOption.setShowFullAnimation(false)
        gsyVideoOption
            .setVideoAllCallBack(object : VideoPlayListener() {
                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    // Undoes the rotation that the fullscreen button requested through
                    // resolveByClick.
                    orientationUtils?.backToPortrait()
                }
            }).build(simpleQuestionVideo)

        simpleQuestionVideo.fullscreenButton.setOnClickListener {
            orientationUtils?.resolveByClick()
            simpleQuestionVideo.startWindowFullscreen(activity, false, true)
        }
        simpleQuestionVideo.backButton.setOnClickListener { orientationUtils?.backToPortrait() }

        simpleQuestionVideo.setUp(url, false, "")
    }

    private fun bindByShowType() {
        // Other show types bind neither the tip nor the analysis, so those sections keep whatever
        // visibility the layout gives them.
        when (questionShowType) {
            QuestionChoiceShowType.LINEAR_RECYCLER_QUESTION,
            QuestionChoiceShowType.FLEX_BOX_QUESTION,
            QuestionChoiceShowType.GRID_RECYCLER_QUESTION,
            QuestionChoiceShowType.GAP_FILLING_QUESTION -> {
                bindChoiceTips()
            }

            QuestionChoiceShowType.BAN_ANSWER_QUESTION -> {
                bindTextAnswer()
            }

            else -> {
            }
        }

        // Runs for every show type, including the ones the when above ignores.
        bindVideo()
    }

    private fun bindChoiceTips() {
        val status = answer.status
        // Any status other than CORRECT or SKIP, including an unrecognised one, falls through to
        // the wrong-answer message.
        if (status == QuestionBankType.CORRECT.type) {
            RichTextUtils.render(
                context,
                "正确题目可加入收藏，请至收藏夹中复习",
                0, null, tv_answer_des
            )
        } else if (status == QuestionBankType.SKIP.type) {
            RichTextUtils.render(
                context,
                "未作答题目可点击下方收藏按钮，移步收藏夹去集中复习吧~",
                0, null, tv_answer_des
            )
        } else {
            RichTextUtils.render(
                context,
                "错误题目自动加入错题集，请至错题集中复习",
                0, null, tv_answer_des
            )
        }

        bindAnalysis(answer)
    }

    private fun bindTextAnswer() {
        // When the text is missing, the whole answer row is hidden instead of showing an empty
        // line.
        if (!TextUtils.isEmpty(answer.text)) {
            ll_answer.visibility = View.VISIBLE
            RichTextUtils.render(
                context,
                answer.text,
                0, null, tv_answer_des
            )
        } else {
            ll_answer.visibility = View.GONE
        }

        bindAnalysis(answer)
    }

    private fun bindVideo() {
        val videoUrl = answer.video?.videoUrl
        // A null video and an empty URL both hide the section, so videoUrl!! further down is only
        // reached with a non-empty URL.
        if (answer.video == null || TextUtils.isEmpty(videoUrl)) {
            ll_video.visibility = View.GONE
        } else {
            ll_video.visibility = View.VISIBLE
            val videoCoverUrl = answer.video?.videoCoverUrl
            // The cover loads asynchronously, so the thumbnail can be attached after
            // setupVideoPlayer has already run below.
            ImageLoader.loadBitmap(videoCoverUrl, object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    context?.let {
                        // Each cover bitmap is wrapped in a new ImageView, which then serves as
                        // the player's thumbnail view.
                        val drawable = BitmapDrawable(resource)
                        val wrap = ImageView(it)
                        wrap.setImageDrawable(drawable)
                        simpleQuestionVideo.setThumbImageView(wrap)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    TODO("Not yet implemented")
                }
            })

            setupVideoPlayer(simpleQuestionVideo, videoUrl!!)
        }
    }

    // Returns the player view even when the video section is hidden, in which case
    // setupVideoPlayer was never called on it.
    fun getSimpleQuestionVideo(): SimpleQuestionVideo? {
        return simpleQuestionVideo
    }
}
