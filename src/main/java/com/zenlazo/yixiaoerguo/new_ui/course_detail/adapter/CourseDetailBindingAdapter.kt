/*
 * Data Binding adapters for the course detail screen. They turn a NewCourseDetailEntity, an order
 * status and plain strings into each view's text, visibility, colours and background. Data Binding
 * calls the function tied to each layout attribute whenever the bound value changes.
 * loadIntroImage and setVideoIntro both branch on recommendVideoUrl, so at most one of the intro
 * image and the video player is visible. setOrderButton sends every CourseOrderStatus through the
 * private styleButton helper, and most adapters do nothing on a null entity, so the view keeps its
 * previous state.
 */
@file:JvmName("CourseDetailBindingAdapter")

package com.zenlazo.yixiaoerguo.new_ui.course_detail.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseBtnColors
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailGsyVideoPlayer
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.bindThumb
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.PriceUtils

@BindingAdapter("bindDrawableBg")
fun setBackgroundDrawable(view: ImageView, drawableId: Int?) {
    // A null id leaves the current background in place rather than clearing it.
    drawableId?.apply {
        view.background = view.resources.getDrawable(this)
    }
}

@BindingAdapter("bindImgIntro")
fun loadIntroImage(view: ImageView, data: NewCourseDetailEntity?) {
    if (data == null) {
        return
    }
    // This is the opposite of setVideoIntro's check, so the image appears only when there is no
    // video. If both the video URL and the image are missing, both views end up hidden.
    if (data.recommendVideoUrl == null && data.image != null) {
        view.visibility = View.VISIBLE
        ImageLoader.loadImage(data.image!!.url, view)
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("bindText")
fun setTextValue(view: TextView, textValue: String?) {
    view.text = textValue
}

@BindingAdapter("bindTotalDes")
@SuppressLint("StringFormatMatches")
fun setTotalDescription(view: TextView, data: NewCourseDetailEntity?) {
    if (data == null) {
        return
    }
    val promotion: NewCourseDetailEntity.PromotionBean? = data.promotion
    val list = data.activityStatuses
    // Promotion text is used only when activityStatuses contains "PROMOTION" and a promotion
    // object exists. Otherwise the view shows the purchase count.
    if (list != null && list.isNotEmpty() && list.contains("PROMOTION") && promotion != null) {
        if (promotion.isHasReservation) {
            // With a reservation, a non-empty reservationDescription wins over description.
            // Appending "" makes a null description show as the text null.
            view.text = if (!TextUtils.isEmpty(promotion.reservationDescription)) {
                promotion.reservationDescription
            } else promotion.description + ""
        } else {
            view.text = promotion.description + ""
        }
    } else {
        // Visibility is only changed in this branch, so the promotion branch keeps whatever
        // visibility the view already had.
        if (data.isDisplayPurchase) view.visibility = View.VISIBLE else view.visibility =
            View.GONE
        // If limitNumber is above zero, sellCount is formatted with both numbers, for example
        // purchaseNumber 12 and limitNumber 50. Otherwise a literal label is built from
        // purchaseNumber alone.
        if (data.limitNumber > 0) view.text = view.context.getString(
            R.string.sellCount, data.purchaseNumber, data.limitNumber
        ) else view.text = "已报名" + data.purchaseNumber + "人"
    }
}

/**
 * requireAll means this runs only when the layout sets both attributes. sellName stays Any? so
 * styleButton can take it as a string resource id, a String or a SpannableString.
 */
@BindingAdapter(value = ["orderStatus", "sellName"], requireAll = true)
@SuppressLint("SetTextI18n")
fun setOrderButton(btn: Button, status: CourseOrderStatus?, sellName: Any?) {
    if (status == null) {
        return
    }
    status.apply applyWith@{
        // Every branch sets a label, clickability, a text colour resource and a background
        // resource. SUBSCRIBE_ING and WAIT_ARREARS pair the gray look with clickable true, so
        // clickability cannot be read from the colour.
        when (status) {
            CourseOrderStatus.NULL -> btn.styleButton(
                R.string.order_wrong, false,
                R.color.gray, R.mipmap.bg_btn_gray
            )
            CourseOrderStatus.ASSEMBLE_ING -> btn.styleButton(
                R.string.assembleing, true,
                R.color.white, R.mipmap.bg_btn_pay
            )
            CourseOrderStatus.REFUND -> btn.styleButton(
                R.string.refund, false,
                R.color.gray, R.mipmap.bg_btn_gray
            )
            CourseOrderStatus.WAITING -> btn.styleButton(
                R.string.comingSoon, false,
                R.color.gray, R.mipmap.bg_btn_gray
            )
            CourseOrderStatus.FREE -> btn.styleButton(
                R.string.free, true,
                R.color.white, R.mipmap.bg_btn_play
            )
            CourseOrderStatus.BUY_NOW -> btn.styleButton(
                sellName, true,
                R.color.white, R.mipmap.bg_btn_pay
            )
            CourseOrderStatus.LEARN -> btn.styleButton(
                R.string.learn, true,
                R.color.white, R.mipmap.bg_btn_play
            )
            CourseOrderStatus.SUBSCRIBE_ING -> btn.styleButton(
                R.string.already_reserved,
                true, R.color.gray, R.mipmap.bg_btn_gray
            )
            CourseOrderStatus.SUBSCRIBE_NOW -> btn.styleButton(
                R.string.reserve, true,
                R.color.white, R.mipmap.bg_btn_pay
            )
            CourseOrderStatus.CANNOT_BUY -> btn.styleButton(
                sellName, false,
                R.color.gray, R.mipmap.bg_btn_gray
            )
            CourseOrderStatus.FRONT_MONEY -> btn.styleButton(
                sellName, true,
                R.color.white, R.mipmap.bg_btn_pay
            )
            CourseOrderStatus.WAIT_ARREARS -> btn.styleButton(
                sellName, true,
                R.color.gray, R.mipmap.bg_btn_gray
            )
            CourseOrderStatus.ARREARS -> btn.styleButton(
                R.string.arrears, true,
                R.color.white, R.mipmap.bg_btn_pay
            )
            CourseOrderStatus.WILL_SELL -> btn.styleButton(
                sellName, true,
                R.color.color_ff7f46, R.drawable.bg_cir_wait_sell_20dp
            )
        }
    }
}

/**
 * An Int value is read as a string resource id, while a String or SpannableString is set directly.
 * Any other value, null included, leaves the existing text, but clickability, colour and
 * background are still applied. textColor and bgIcon are resource ids, not resolved values.
 */
private fun Button.styleButton(
    value: Any?, clickable: Boolean, textColor: Int, bgIcon: Int
) {
    when (value) {
        is Int -> {
            text = context.resources.getString(value)
        }
        is String -> {
            text = value
        }
        is SpannableString -> {
            text = value
        }
    }
    isClickable = clickable
    setTextColor(this.context.resources.getColor(textColor))
    background = this.context.resources.getDrawable(bgIcon)
}

@BindingAdapter("bindTotalPrice")
fun setTotalPrice(view: TextView, data: NewCourseDetailEntity?) {
    val cash: Double? = data?.cash
    val isShowFreeStyle: Boolean? = data?.isShowFreeStyle
    // If either field is missing, the current text is kept.
    if (cash == null || isShowFreeStyle == null) {
        return
    }
    // Negative cash or the free style shows the free label. For cash 99.0 the text is the currency
    // sign followed by formatPrice(99.0), and the span over index 0 to 1 shrinks only the sign to
    // 60% size.
    if (cash >= 0 && !isShowFreeStyle) {
        val spannableString = SpannableString("￥${PriceUtils.formatPrice(cash)}")
        spannableString.setSpan(
            RelativeSizeSpan(.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        view.text = spannableString
    } else {
        view.text = "免费"
    }
}

@BindingAdapter("bindTvStr")
fun setTextIfNotNull(view: TextView, value: String?) {
    // Unlike setTextValue, a null value leaves the existing text untouched.
    value?.apply {
        view.text = this
    }
}

/**
 * 课程详情里的视频简介
 */
@BindingAdapter("bindVideoIntro")
fun setVideoIntro(video: CourseDetailGsyVideoPlayer, data: NewCourseDetailEntity?) {
    if (data == null) {
        return
    }
    // The player is shown whenever a video URL exists, and a thumbnail is bound only if an image
    // is also present.
    if (data.recommendVideoUrl != null) {
        video.visibility = View.VISIBLE
        if (data.image != null) {
            bindThumb(video, data.image!!.url, video.context)
        }
    } else {
        video.visibility = View.GONE
    }
}

@BindingAdapter("bindViewVisibility")
fun setViewVisibility(view: View, visibility: String?) {
    // Strings that match neither flag leave visibility unchanged, and INVISIBLE is never set here.
    if (visibility == CourseBtnColors.visibleFlag()) {
        view.visibility = View.VISIBLE
    }
    if (visibility == CourseBtnColors.goneFlag()) {
        view.visibility = View.GONE
    }
}
