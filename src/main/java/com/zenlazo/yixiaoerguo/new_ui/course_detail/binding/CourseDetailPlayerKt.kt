/*
 * Sets up the course detail intro video player and routes try-listen sections to playback.
 * gotoPlay checks a section's type, live state and platform and picks a helper. The CC helpers
 * observe a view-model LiveData for play parameters and launch CCCommonVideoActivity when the CC
 * app field is present. The QX helpers only log a statistics event. subscribePlayer reconfigures
 * the intro player on each course-detail emission that has a recommended URL, and otherwise
 * releases all videos. bindThumb loads the cover asynchronously into the player's thumbnail.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenlazo.yixiaoerguo.binding.CourseHomeFragmentBinding
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity
import com.zenlazo.yixiaoerguo.new_enum.LiveState
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_enum.PlayPlatformType
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.VideoManager
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.builder.VideoOptionBuilder
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.listener.VideoPlayListener
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.player.CustomVideoPlayer
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.player.PlayerManagerFactory
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.OrientationUtils2
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailGsyVideoPlayer
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity

/**
 * The thumbnail changes only when the bitmap arrives. A failed load leaves the current thumbnail
 * in place, because only onResourceReady acts.
 */
fun bindThumb(videoPlayer: CourseDetailGsyVideoPlayer, videoCoverUrl: String, context: Context) {
    ImageLoader.loadBitmap(videoCoverUrl, object : CustomTarget<Bitmap?>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            val bitmapDrawable = BitmapDrawable(resource)
            val imageView = ImageView(context)
            imageView.setImageDrawable(bitmapDrawable)
            videoPlayer.thumbImageView = imageView
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

private fun openLivePlayback(fragment: CourseDetailHomeFragment, id: String) {
    // Each call adds a new observer tied to the view lifecycle. It launches on every non-null
    // emission whose cc.app is set, passing the section id rather than any value from playEntity.
    fragment.shareViewModel.fetchLiveParam(id).observe(fragment.getViewLifecycleOwner(), Observer<PlayEntity?> { playEntity: PlayEntity? ->
        if (playEntity != null) {
            if (playEntity.cc?.app != null) {
                fragment.activity?.let { activity ->
                    CCCommonVideoActivity.launch(
                        activity,
                        id,
                        NewVideoType.LIVE, false
                    )
                }
            }
        }
    })
}

/**
 * Works like openLivePlayback, but fetches through getPlayBackParam and launches with the REPLAY
 * type.
 */
private fun openReplayPlayback(fragment: CourseDetailHomeFragment, id: String, sectionName: String) {
    fragment.shareViewModel.getPlayBackParam(id).observe(fragment.getViewLifecycleOwner(), Observer<PlayEntity?> { playEntity: PlayEntity? ->
        if (playEntity != null) {
            if (playEntity.cc?.app != null) {
                fragment.activity?.let { activity ->
                    CCCommonVideoActivity.launch(
                        activity,
                        id,
                        NewVideoType.REPLAY, false
                    )
                }
            }
        }
    })
}

/**
 * Logs a statistics event with the try-listen source and launches nothing. openQxLive below does
 * the same.
 */
private fun openCcQxReplay(fragment: CourseDetailHomeFragment, sectionId: String) {
    EventStatistics.openSection(fragment.activity as BaseActivity, sectionId, "试听")
}

private fun openQxLive(fragment: CourseDetailHomeFragment, sectionId: String) {
    EventStatistics.openSection(fragment.activity as BaseActivity, sectionId, "试听")
}

private fun openRecordPlayback(fragment: CourseDetailHomeFragment, id: String, sectionName: String) {
    // Unlike the live and replay helpers, the entity here is declared non-null, so there is no
    // null check before reading cc.
    fragment.shareViewModel.getRecordParam(id).observe(fragment.getViewLifecycleOwner(), { recordEntity: RecordEntity ->
        if (recordEntity.cc?.app != null) {
            fragment.activity?.let { activity ->
                CCCommonVideoActivity.launch(
                    activity,
                    id,
                    NewVideoType.RECORD, false
                )
            }
        }
    })
}

fun gotoPlay(fragment: CourseDetailHomeFragment, currentSection: TryListenEntity.SectionsBean) {
    // 获取需要播放的资源id
    val id = currentSection.id
    val sectionName = currentSection.name
    // type：LIVE = 直播；RECORD = 录播
    val type = currentSection.type
    // 直播状态：直播中或回放
    val state = currentSection.state
    // 播放平台：CC 或 QX
    val plateType = currentSection.plateType

    // If the type or id is empty, it shows an incomplete-data toast and returns before any
    // statistics event is logged.
    if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
        ToastUtils2.showToast("数据不全")
        return
    }
    // If the fragment is detached or its activity is not a BaseActivity, it returns silently.
    val activity = fragment.activity as? BaseActivity ?: return
    EventStatistics.openSection(activity, id, "课程详情页试听入口")
    // Example: type "LIVE", state equal to LiveState.REPLAY.state, and the CC platform value go to
    // openReplayPlayback. A LIVE section in any other state, or any unknown platform, matches no
    // branch, so only the statistics event is logged. RECORD on QX reuses openCcQxReplay.
    if ("LIVE" == type && LiveState.REPLAY.state == state && (PlayPlatformType.CC_Platform.value == plateType)) {
        openReplayPlayback(fragment, id, sectionName)
    } else if ("LIVE" == type && LiveState.REPLAY.state == state && (PlayPlatformType.QX_Platform.value == plateType)) {
        openCcQxReplay(fragment, id)
    } else if ("LIVE" == type && LiveState.LIVEING.state == state && (PlayPlatformType.CC_Platform.value == plateType)) {
        openLivePlayback(fragment, id)
    } else if ("LIVE" == type && LiveState.LIVEING.state == state && (PlayPlatformType.QX_Platform.value == plateType)) {
        openQxLive(fragment, id)
    } else if ("RECORD" == type && (PlayPlatformType.CC_Platform.value == plateType)) {
        openRecordPlayback(fragment, id, sectionName)
    } else if ("RECORD" == type && (PlayPlatformType.QX_Platform.value == plateType)) {
        openCcQxReplay(fragment, id)
    }
}

fun subscribePlayer(fragment: CourseDetailHomeFragment) {
    // Runs on every courseDetailData emission, so the player is rebuilt each time new detail data
    // arrives.
    fragment.shareViewModel.courseDetailData.observe(fragment.viewLifecycleOwner, {
        val recommendVideoUrl = it.recommendVideoUrl
        if (fragment.activity != null && recommendVideoUrl != null) {
            val videoPlayer = (fragment.mOpenBinding as CourseHomeFragmentBinding).courseTopView.videoIntro

            // 设置播放管理器
            PlayerManagerFactory.setPlayerManager(CustomVideoPlayer::class.java)
            videoPlayer.backButton.visibility = View.GONE
            // 屏幕方向工具，默认不启用
            fragment.shareViewModel.orientationUtils=OrientationUtils2(fragment.activity, videoPlayer)
            fragment.shareViewModel.orientationUtils?.setEnable(false)

            // The options are applied to videoPlayer by build. The listener reacts to completion
            // and to leaving fullscreen.
            VideoOptionBuilder()
                .setIsTouchWiget(false)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setVideoAllCallBack(object : VideoPlayListener() {
                    override fun onAutoComplete(url: String, vararg objects: Any) {
                        super.onAutoComplete(url, *objects)
                        videoPlayer.onCompletion()
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any) {
                        super.onQuitFullscreen(url, *objects)
                        // Reverses the fullscreen click: it releases the orientation helper and
                        // hides the back button again.
                        fragment.shareViewModel.orientationUtils?.release()
                        videoPlayer.backButton.visibility = View.GONE
                    }
                }).build(videoPlayer)

            videoPlayer.fullscreenButton.setOnClickListener(View.OnClickListener {
                // The orientation helper enters fullscreen and the back button is shown before the
                // player switches its window to fullscreen.
                fragment.shareViewModel.orientationUtils?.enterFullScreen()
                videoPlayer.backButton.visibility = View.VISIBLE
                videoPlayer.startWindowFullscreen(fragment.activity, false, true)
            })

            // 退出全屏
            videoPlayer.backButton.setOnClickListener { view: View? -> fragment.shareViewModel.orientationUtils?.release() }

            // The URL is loaded last, after the options, listeners and buttons are in place.
            videoPlayer.setUp(recommendVideoUrl, false, "")
        } else {
            VideoManager.releaseAllVideos()
        }
    })
}
