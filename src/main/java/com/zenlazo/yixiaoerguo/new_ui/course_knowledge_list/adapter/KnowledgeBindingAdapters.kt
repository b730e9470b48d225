/*
 * Data-binding adapters that map custom XML attributes onto icons, clickability, text colour and
 * text for knowledge list views. The file name annotation makes Java and generated binding code
 * refer to KnowledgeBindingAdapters.
 */
@file:JvmName("KnowledgeBindingAdapters")

package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zenlazo.yixiaoerguo.R

@BindingAdapter("bindIcon")
fun setIcon(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

@BindingAdapter("bindButtonClickStatus")
fun setButtonClickable(view: View, isCanClick: Boolean) {
    // Only click handling changes here; the matching grey or black text colour comes from
    // bindButtonClickTextStatus.
    view.isClickable = isCanClick
}

@BindingAdapter("bindButtonClickTextStatus")
fun setButtonClickTextStatus(textView: TextView, isCanClick: Boolean) {
    if (isCanClick) {
        textView.setTextColor(textView.resources.getColor(R.color.black))
    } else {
        textView.setTextColor(textView.resources.getColor(R.color.gray))
    }
}

@BindingAdapter("bindButtonRes")
fun setButtonRes(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

@BindingAdapter("bindKnowledgeText")
fun setKnowledgeText(textView: TextView, text: String?) {
    // A null text leaves the view's current text in place rather than clearing it.
    text?.let { textView.text = it }
}
