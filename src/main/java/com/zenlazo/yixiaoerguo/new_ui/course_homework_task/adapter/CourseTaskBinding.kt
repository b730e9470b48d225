/*
 * Data binding adapters that turn nullable status codes and visibility flags from layout
 * attributes into a view's visibility, image or text, background, text colour and clickability.
 * Each adapter is run by data binding with its declared attributes, and a null flag counts as
 * false. The course-task adapter first resets its end drawable and text colour, then applies one
 * state, so a view rebound to another state does not keep an icon or colour from before. The two
 * private helpers at the end only set isClickable and attach no listener.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_enum.CourseTaskStatus
import com.zenlazo.yixiaoerguo.new_enum.RewardReceiveStatus
import com.zenlazo.yixiaoerguo.utils.ViewUtils

@BindingAdapter("downloadStatus", "downloadBtnIsVisible")
fun bindDownloadIcon(
    view: ImageView,
    downloadStatus: Int?,
    downloadBtnIsVisible: Boolean?
) {
    // Only a flag of exactly true shows the icon; false or null hides it in the else branch.
    if (downloadBtnIsVisible == true) {
        view.visibility = View.VISIBLE
        // A status matching none of the three constants, null included, leaves the image and
        // clickability from the previous bind.
        when (downloadStatus) {
            NSectionsData.NO_DOWN -> {
                view.setImageResource(R.drawable.ic_video_donwload_3)
                view.isClickable=true
            }
            NSectionsData.DOWNING -> {
                view.setImageResource(R.drawable.ic_video_downloading_3)
                // While the download is running the icon is made not clickable; both other states
                // can be tapped.
                view.isClickable=false
            }
            NSectionsData.DOWN_COM -> {
                view.setImageResource(R.drawable.ic_video_downloaded_3)
                view.isClickable=true
            }

        }
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("courseTaskStatus", "courseTaskIsVisible")
fun bindCourseTaskStatus(
    view: TextView,
    courseTaskStatus: Int?,
    courseTaskIsVisible: Boolean?
) {
    if (courseTaskIsVisible == true) {
        // Only the live state sets an end drawable, so it is cleared here first and every other
        // state then shows without it.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // The layout's text colour, kept at the first bind, comes back too, because only the
        // not-started and corrected states set their own.
        view.setTextColor(view.getTag(R.id.course_task_status_color) as? ColorStateList
            ?: view.textColors.also { view.setTag(R.id.course_task_status_color, it) })
        view.visibility = View.VISIBLE
        // The status integer is matched against each enum's value. An unmatched code keeps the
        // text and background of the previous bind, while the drawable and colour were already
        // reset above.
        when (courseTaskStatus) {
            CourseTaskStatus.LISTENER_LIVE.value -> {
                //直播
                enableClick(view)
                view.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    view.resources.getDrawable(R.drawable.ic_live_right),
                    null
                )
                // compoundDrawablePadding is in pixels, so this gap is 8 px at any screen density.
                view.compoundDrawablePadding = 8
                view.text = CourseTaskStatus.LISTENER_LIVE.title
                ViewUtils.setRoundBackground(view, "#FFD490", 15f)
            }
            CourseTaskStatus.LISTENER_PLAYBACK.value -> {
                //回看，普通文本
                disableClick(view)
                view.text = CourseTaskStatus.LISTENER_PLAYBACK.title
                // Clearing the background drops any background left by an earlier clickable or
                // expired state.
                view.background = null
            }
            CourseTaskStatus.LISTENER_RECORD.value -> {
                //录播课，普通文本
                disableClick(view)
                view.text = CourseTaskStatus.LISTENER_RECORD.title
                view.background = null
            }
            CourseTaskStatus.START_PRACTICE.value -> {
                //开始练习，可点击，开始练习文案，title
                enableClick(view)
                view.text = CourseTaskStatus.START_PRACTICE.title
                ViewUtils.setRoundBackground(view, "#FFD490", 15f)
            }
            CourseTaskStatus.RETRY_PRACTICE.value -> {
                //重新练习，可点击，重新练习文案，title
                enableClick(view)
                view.text = CourseTaskStatus.RETRY_PRACTICE.title
                ViewUtils.setRoundBackground(view, "#FFD490", 15f)
            }
            CourseTaskStatus.NO_START.value -> {
                //部分课程尚未开始。不可点击，暂未开始文案，title,#D5D7D9边框
                disableClick(view)
                view.text = CourseTaskStatus.NO_START.title
                ViewUtils.setRoundBorderBackground(view, "#D5D7D9", 1, "#FFFFFF", 15f)
                // This overrides the colour restored above and lasts only until the next bind
                // resets it.
                view.setTextColor(Color.parseColor("#D5D7D9"))
            }
            CourseTaskStatus.EXPIRE.value -> {
                //课程过期，不可点击，课程已过期title
                disableClick(view)
                view.text = CourseTaskStatus.EXPIRE.title
                ViewUtils.setRoundBackground(view, "#DDDDDD", 15f)
            }
            CourseTaskStatus.NO_ANSWER.value -> {
                //未做题，可点击，待答题文案，title
                enableClick(view)
                view.text = CourseTaskStatus.NO_ANSWER.title
                ViewUtils.setRoundBackground(view, "#FFD490", 15f)
            }
            CourseTaskStatus.UNCORRECTED.value -> {
                //未批改，可点击，待批改，title
                enableClick(view)
                view.text = CourseTaskStatus.UNCORRECTED.title
                ViewUtils.setRoundBackground(view, "#FFD490", 15f)
            }
            CourseTaskStatus.CORRECTED.value -> {
                //已批改，点击查看，title
                enableClick(view)
                view.text = CourseTaskStatus.CORRECTED.title
                ViewUtils.setRoundBackground(view, "#DDDDDD", 15f)
                // White text on the grey background; like the not-started colour, it is undone at
                // the next visible bind.
                view.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    } else {
        view.visibility = View.GONE
        // A hidden view is also made not clickable, so it keeps no clickable state from an earlier
        // bind.
        disableClick(view)
    }
}

/**
 * 只显示测评
 */
@BindingAdapter("isReview")
fun bindIsReview(view: TextView, isReview: Boolean?) {
    // Visible only for true; false and null both hide the view.
    if (isReview == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("receiveStatus")
fun bindReceiveStatus(view: TextView, receiveStatus: Int?) {
    // Null or any code other than the three listed leaves visibility, text and clickability as
    // they were.
    when (receiveStatus) {
        RewardReceiveStatus.NONE.value -> {
            view.visibility = View.GONE
        }
        RewardReceiveStatus.RECEIVED.value -> {
            view.visibility = View.VISIBLE
            view.text = "已领取"
            view.isClickable=false
        }
        RewardReceiveStatus.UN_RECEIVED.value -> {
            view.visibility = View.VISIBLE
            view.text = "领取"
            view.isClickable=true
        }
    }
}

private fun enableClick(view: TextView) {
      view.isClickable=true
}

private fun disableClick(view: TextView) {
    view.isClickable=false
}
