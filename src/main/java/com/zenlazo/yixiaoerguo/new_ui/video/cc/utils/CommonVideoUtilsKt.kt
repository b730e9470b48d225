/*
 * Kotlin extension helpers shared by the CC video screens, with no state of their own.
 * getCommonBuilder returns a player option builder with fixed defaults and a caller-given start
 * position. initFloatingPopupDoc creates a floating window whose double click swaps video and
 * document, registers it on the room layout, and installs a full-size DocComponent. shakeAnim
 * takes all its shake values from ClockConfig, and showExitDialog finishes the activity once the
 * user confirms exit.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.bokecc.livemodule.utils.ReplayLocalConfig
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.loading.ExitDialog
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.builder.VideoOptionBuilder
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity
import com.zenlazo.yixiaoerguo.new_ui.video.cc.ClockConfig
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.component.DocComponent
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCBaseVideoRoomLayout
import com.zenlazo.yixiaoerguo.new_utils.anim.AnimUtils
import com.zenlazo.yixiaoerguo.popup.FloatingView

/** 设置共有配置 */
fun Fragment.getCommonBuilder(seekStart: Long): VideoOptionBuilder {
    // 封面图构建后未设置到配置中
    val startVideoImage = ImageView(context)
    startVideoImage.scaleType = ImageView.ScaleType.CENTER_CROP
    startVideoImage.setImageResource(R.drawable.ic_logo)

    // Only the seek position varies per call; every other option is fixed, so each screen using
    // this helper gets the same touch, fullscreen-lock and no-loop behaviour.
    val videoOption: VideoOptionBuilder = VideoOptionBuilder().setSeekOnStart(seekStart) //设置跳到播放位置
        .setCacheWithPlay(false)
        .setLockLand(false)
        .setShowFullAnimation(false)
        .setRotateViewAuto(false)
        .setNeedShowWifiTip(false)
        .setNeedLockFull(true)
        .setThumbPlay(false)
        .setDismissControlTime(5000)
        .setStartAfterPrepared(true)
        .setSeekRatio(80f)
        .setLooping(false)
        .setReleaseWhenLossAudio(false)
        .setIsTouchWiget(true)
    return videoOption
}

/**
 * 创建带双击切换的悬浮窗，且返回
 *
 * 并设置 FloatingView DoubleClickListener、CCBaseVideoRoomLayout setFloatPop、构建DocComponent
 * @param activity
 * @return FloatingView
 */
fun CCBaseVideoRoomLayout.initFloatingPopupDoc(activity: Activity, videoType: NewVideoType): FloatingView {
    val floatingView = FloatingView(activity)
    //悬浮窗双击切换画面
    floatingView.setDoubleClickListener {
        // The thread that calls the listener is not known here, so the view swap is posted to the
        // activity's UI thread.
        activity.runOnUiThread {
            switchVideoAndDoc()
        }
    }

    // 添加doc组件
    setFloatPop(floatingView)
    val docComponent = DocComponent(context,videoType.type)
    // When ReplayLocalConfig.type is 1, the component is released right after construction, but it
    // is still sized and set as the doc below.
    if (ReplayLocalConfig.type == 1) {
        docComponent.release()
    }

    docComponent.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
    setDoc(docComponent)

    return floatingView
}

/** 抖动动画 */
fun View.shakeAnim() {
    AnimUtils.getInstance().playShakeAnimation(
        this,
        ClockConfig.getShakeScaleSmall(),
        ClockConfig.getShakeScaleLarge(),
        ClockConfig.getShakeDegrees(),
        ClockConfig.getShakeDuration()
    )
}

fun CCCommonVideoActivity.showExitDialog() {
    val dialog: Dialog = ExitDialog(this, object : ExitDialog.ExitListener {
        override fun onExit() {
            finish()
        }
    })
    dialog.show()
    // Reports the dialog to the GrowingIO agent after show() has already made it visible.
    VdsAgent.showDialog(dialog)
}
