/*
 * Data-binding adapters for layout XML: one loads an image URL with a circular transform, and the
 * other picks display text with a fallback.
 */
@file:JvmName("BindingAdapters")

package com.zenlazo.yixiaoerguo.result.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zenlazo.yixiaoerguo.utils.CircleTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader

/**
 * 加载圆形图片
 */
@BindingAdapter("bindCircleImg")
fun loadCircleImage(imgView: ImageView, imgUrl: String?) {
    ImageLoader.load(imgUrl, imgView, CircleTransform(imgView.context))
}

/**
 * 当数据无效时设置默认值
 */
@BindingAdapter("bindTvText", "bindTvDefault", requireAll = false)
fun setTextOrDefault(tv: TextView, textStr: String?, default: String?) {
    // For example, "  " with a null default yields "".
    val value = textStr?.takeIf { it.isNotBlank() } ?: default ?: ""
    tv.text = value
}
