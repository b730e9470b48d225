/*
 * Data Binding adapters that copy course, teacher, evaluation and user fields from layout
 * attributes into TextViews, ImageViews, a RatingBar and a MagicIndicator. Most single-value
 * adapters do nothing on null, so a recycled view keeps what it showed before. Each visibility
 * change made through the GrowingIO VdsAgent is reported right after it is set. Adapters declared
 * with requireAll = true run only when the layout supplies every listed attribute.
 */
@file:JvmName("CourseBindingAdapters")

package com.zenlazo.yixiaoerguo.new_ui.teacher.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.utils.DateUtils2
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator

@BindingAdapter("teacherDes")
fun bindTeacherDes(view: TextView, des: String?) {
    // A null description leaves the old text in place rather than clearing it.
    des?.let {
        view.text = it
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("courseClassHour")
fun bindCourseClassHour(view: TextView, d: Double?) {
    d?.let {
        // The text uses Double.toString, so 2.0 shows as "2.0课时", with the decimal kept.
        view.text = it.toString() + "课时"
    }
}
@BindingAdapter("courseCorner")
fun bindCourseCategory(view: TextView, categories: List<CourseEntity.ListBean.Categorie>?) {
    categories?.let {
        // Only the first category's name is shown. An empty list or a null name leaves the text
        // unchanged.
        if (categories.isNotEmpty()) {
            categories[0].name?.let {
                view.text = it
            }
        }
    }
}

/**
 * 绑定 课程价格 和 免费展示
 */
@BindingAdapter(value = ["coursePrice", "isShowFreeStyle", "activityStatuses", "assembleBean"], requireAll = true)
fun bindCoursePrice(view: TextView,
                    doublePrice: Double,
                    showFreeStyle: Boolean,
                    activityStatuses: MutableList<String>?,
                    assembleBean: CourseEntity.ListBean.AssembleBean?) {

    // The free flag wins over every price value.
    if (showFreeStyle) {
        view.text = "免费"
    } else {
        // The base price is written first and is overwritten only when the first activity status
        // is "ASSEMBLE" and assembleBean is non-null. Any other status keeps the base price.
        view.text = doublePrice.toString()
        activityStatuses?.let {
            if (it.isNotEmpty()) {
                // Only the first entry of the status list is consulted.
                when (activityStatuses[0]) {
                    "ASSEMBLE" -> assembleBean?.let {
                        view.text = it.price.toString()
                    }
                }
            }
        }
    }
}

@BindingAdapter(value = ["courseTeacherImg", "transform"], requireAll = true)
fun bindTeacherImage(image: ImageView, bean: CourseEntity.ListBean.TeachersBean?, transform: BitmapTransformation) {
    // A null bean or avatar URL skips loading, so the ImageView keeps its previous image.
    bean?.avatarImageUrl?.let {
        ImageLoader.loadImageWithTransform(it, image, transform)
    }
}

@BindingAdapter("courseTeacherName")
fun bindTeacherName(view: TextView, bean: CourseEntity.ListBean.TeachersBean?) {
    bean?.name?.let {
        view.text = it
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter(value = ["startCourseTime", "expiredCourseTime"], requireAll = true)
fun bindCourseTimeRange(view: TextView, startCourseTime: Long?, expiredCourseTime: Long?) {
    // Null timestamps become 0 instead of being skipped. The start time includes the year, while
    // the end time shows only month and day.
    view.text = DateUtils2.formatTimestamp(startCourseTime ?: 0, "yyyy.MM.dd") +
            " - " + DateUtils2.formatTimestamp(expiredCourseTime ?: 0, "MM.dd")
}

@BindingAdapter("courseTitle")
fun bindCourseTitle(view: TextView, title: String?) {
    title?.let {
        view.text = it
    }
}

@BindingAdapter("evaContent")
fun bindEvaContent(text: TextView, content: String?) {
    content?.let {
        text.text = content
    }
}

@BindingAdapter("evaNumStars")
fun bindEvaStars(view: RatingBar, num: Int?) {
    num?.let {
        // This sets how many stars the bar has, not the rating value.
        view.numStars = num
    }
}

@BindingAdapter("evaTime")
fun bindEvaTime(text: TextView, longTime: Long?) {
    longTime?.let {
        text.text = DateUtils2.formatTimestamp(longTime, "MM-dd HH:mm:ss")
    }
}

@BindingAdapter("isGone")
fun bindGone(view: View, isGone: Boolean) {
    if (isGone) {
        view.visibility = View.GONE
        // Setting the visibility and calling VdsAgent.onSetViewVisibility are done as a pair, so
        // the tracking SDK sees the same state the view has.
        VdsAgent.onSetViewVisibility(view, View.GONE)
    } else {
        view.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(view, View.VISIBLE)
    }
}

@BindingAdapter("isVisible")
fun setVisible(view: View, isVisible: Boolean) = bindGone(view, !isVisible)

@BindingAdapter("isVipGone")
fun bindVipGone(view: ImageView, vipUrl: String?) {
    // An empty string is treated the same as null. This adapter only toggles visibility and never
    // loads the URL.
    if (vipUrl == null || vipUrl == "")
        view.visibility = View.GONE
    else
        view.visibility = View.VISIBLE
}

@BindingAdapter("navBackground")
fun bindNavBackground(view: MagicIndicator, alpha: Boolean) {
    if (alpha)
        // Both branches use the same colours and differ only in radii. A true flag gives zero
        // radii, while false sets the first four radius arguments to 20f.
        ViewUtils.setShapeBackground(view, "#fff4f6fa", 0, "#fff4f6fa",
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
    else ViewUtils.setShapeBackground(view, "#fff4f6fa", 0, "#fff4f6fa",
            20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f);
}
@BindingAdapter(value = ["limitNumber", "purchaseNumber", "displayPurchase"], requireAll = true)
fun bindPurchaseCount(view: TextView, limitNumber: Int?, purchaseNumber: Int?, displayPurchase: Boolean) {
    // 展示已报名人数
    if (displayPurchase) {
        view.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(view, View.VISIBLE)
    } else {
        view.visibility = View.GONE
        VdsAgent.onSetViewVisibility(view, View.GONE)
    }
    // 显示样式
    view.text =
            if (limitNumber == 0) "已报${purchaseNumber}人"
            else "已报${purchaseNumber}人/限$limitNumber"
}

@BindingAdapter("teacherImg")
fun bindTeacherPhoto(view: ImageView, imgUrl: String?) {
    ImageLoader.loadImage(imgUrl, view)
}

@BindingAdapter("activityStatuses")
fun bindActivityStatus(view: TextView, activityStatuses: MutableList<String>?) {
    // The first status maps "PROMOTION", "ASSEMBLE" and "JOINT" to a visible label. Any other
    // value, or an empty list, hides the view.
    activityStatuses?.let { ats ->
        if (ats.isNotEmpty()) {
            when (ats[0]) {
                "PROMOTION" -> {
                    view.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(view, View.VISIBLE)
                    view.text = "促销"
                }
                "ASSEMBLE" -> {
                    view.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(view, View.VISIBLE)
                    view.text = "拼团"
                }
                "JOINT" -> {
                    view.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(view, View.VISIBLE)
                    view.text = "联报"
                }
                else -> {
                    view.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(view, View.GONE)
                }
            }
        } else {
            view.visibility = View.GONE
            VdsAgent.onSetViewVisibility(view, View.GONE)
        }
    } ?: view.apply {
        visibility = View.GONE
        VdsAgent.onSetViewVisibility(this, View.GONE)
    }
}

@BindingAdapter(value = ["userNameColor", "userName"], requireAll = true)
fun bindUserName(view: TextView, userNameColor: String?, userName: String?) {
    // Only whether the colour string is empty matters. Any non-empty value selects the orange_text
    // resource, and the string's content is never parsed.
    if (userNameColor == null || userNameColor == "") view.setTextColor(view.context.resources.getColor(R.color.black))
    else view.setTextColor(view.context.resources.getColor(R.color.orange_text))
    userName?.let {
        view.text = it
    }
}

@BindingAdapter("biVipPhoto")
fun bindVipPhoto(view:ImageView,photoUrl:String?){
    if (photoUrl==null || photoUrl==""){
        // INVISIBLE keeps the view's space in the layout, unlike the GONE used by bindVipGone.
        view.visibility=View.INVISIBLE
    }else {
        view.visibility=View.VISIBLE
        ImageLoader.loadImage(photoUrl,view)
    }
}
