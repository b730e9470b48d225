package com.zenlazo.yixiaoerguo.new_ui.course_detail.view

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/** One discount tag of a course (a promotion's short name) in the price bar's row of tags. */
class ViewDiscountTag(context: Context, tag: String?) : AppCompatTextView(context) {
    init {
        text = tag
        textSize = 10f
        setTextColor(Color.parseColor("#FF6046"))
        setPadding(ViewUtils.dp2px(4f), 0, ViewUtils.dp2px(4f), 0)
        ViewUtils.setStrokeBackground(this, "#FFEEE7", 4f)
    }
}
