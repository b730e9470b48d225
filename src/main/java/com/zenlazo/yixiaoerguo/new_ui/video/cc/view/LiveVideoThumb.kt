/*
 * A thumbnail overlay that inflates its binding layout into itself and lets callers set the
 * description text.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zenlazo.yixiaoerguo.binding.VideoThumbBinding

/**
 * The only constructor takes a Context, so this view is built in code.
 */
@SuppressLint("ViewConstructor")
class LiveVideoThumb(context: Context) : FrameLayout(context) {
    private var mOpenBinding: VideoThumbBinding = VideoThumbBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setDes(str:String){
        mOpenBinding.thumbDes.text = str
    }
}
