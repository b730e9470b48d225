package com.zenlazo.yixiaoerguo.new_utils

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.analytics.EventReporter
import com.zenlazo.yixiaoerguo.analytics.boolToLabel
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_beans.LiveParamsBean
import com.zenlazo.yixiaoerguo.new_beans.PlayBackParamsBean
import com.zenlazo.yixiaoerguo.new_beans.RecordParamsBean
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.new_beans.VideoShareData
import com.zenlazo.yixiaoerguo.new_enum.LiveState
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_enum.PlayPlatformType
import com.zenlazo.yixiaoerguo.new_enum.QxEntrySectionType
import com.zenlazo.yixiaoerguo.new_enum.SectionType
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity
import com.zenlazo.yixiaoerguo.prefs.AppPrefs
import com.zenlazo.yixiaoerguo.utils.NetworkUtils
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.UserInfoStore
import com.zenlazo.yixiaoerguo.utils.UserPrefs
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog

object EventStatistics {
    /**
     * Set to the section id each time a player is opened. postValue delivers it on the main thread
     * later, so observers see it after the launch call has already run.
     */
    var reviewSectionId: MutableLiveData<String> = MutableLiveData()
    val mReviewSectionId: LiveData<String> = reviewSectionId

    /**
     * Holds the raw JSON of the last successful section query and is overwritten on every success,
     * even when the section turns out to be invalid. It stays null until the first success.
     */
    private var courseDataStr: String? = null

    @get:JvmName("getCourseDataStr")
    val _CourseDataStr: String?
        get() = courseDataStr

    /**
     * 入口
     *  @param baseActivity
     *  @param sectionId
     *  @param sourceEntrance 来源入口 埋点
     */
    fun openSection(baseActivity: BaseActivity, sectionId: String, sourceEntrance: String) {
        // Returns at once. The permission query, network check and player launch all happen later
        // in callbacks or dialogs.
        checkPlayPermission(baseActivity, sectionId, sourceEntrance)
    }


    /**
     * 查询小节与课程数据 判断是否有权限进
     *  @param baseActivity
     *  @param sectionId
     *  @param sourceEntrance 来源入口 埋点
     */
    private fun checkPlayPermission(baseActivity: BaseActivity, sectionId: String, sourceEntrance: String) {
        // If sectionAction() returns null, nothing happens at all: no progress, no toast, no
        // callback.
        ScApplication.getInstance().getComponent().sectionAction()?.querySectionAndCourseData(baseActivity, sectionId) { sectionPlayEntity, courseDataJson ->
            // 缓存课程数据
            courseDataStr = courseDataJson
            playBySectionType(baseActivity, sectionPlayEntity, sourceEntrance)
        }
    }

    /**
     * 按小节类型分发 直播、录播走播放流程 试卷不处理 其它类型提示不支持
     *  @param baseActivity
     *  @param sectionPlayEntity
     *  @param sourceEntrance 来源入口 埋点
     */
    private fun playBySectionType(baseActivity: BaseActivity, sectionPlayEntity: SectionPlayEntity, sourceEntrance: String) {
        // PAPER sections are accepted but do nothing, with no toast and no navigation.
        when (sectionPlayEntity.sectionType) {
            SectionType.LIVE.value, SectionType.RECORD.value -> {
                checkNetworkAndPlay(baseActivity, sectionPlayEntity, sourceEntrance)
            }
            SectionType.PAPER.value -> {
            }
            else -> {
                ToastUtils2.showToast("未支持的section类型")
            }
        }
    }

    /**
     * 结合网络情况判断状态
     *  @param baseActivity 透传Activity
     *  @param sectionPlayEntity
     *  @param sourceEntrance 来源入口 埋点
     */
    private fun checkNetworkAndPlay(baseActivity: BaseActivity, sectionPlayEntity: SectionPlayEntity, sourceEntrance: String) {
        // 0 means no network and 2 means non-wifi. Every other value, including wifi and any
        // unrecognised type, plays directly.
        when (NetworkUtils.getNetworkType(baseActivity)) {
            // 无网络
            0 -> {
                ToastUtils2.showToast("网络异常，请检查网络")
            }
            // 非wifi网络
            2 -> {
                // 非wifi 需用户交互确认
                if (UserPrefs.isMobileNetPlay()) {
                    // Even when mobile-network playback is allowed, every play asks for
                    // confirmation. Playback starts only from the positive button.
                    val dialog: Dialog = CustomAlertDialog.Builder(baseActivity)
                            .setMessage("正在使用非wifi网络观看，继续观看将消耗手机流量")
                            .setPositiveButton("继续观看") { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                playSection(baseActivity, sectionPlayEntity, sourceEntrance)
                            }
                            .setNegativeButton("暂不观看") { dialogInterface, _ -> dialogInterface.dismiss() }.create()
                    dialog.show()
                    // Called after show() so the GrowingIO SDK can track the displayed dialog.
                    // Keep the pair together for each dialog.
                    VdsAgent.showDialog(dialog)
                } else {
                    val dialog: Dialog = CustomAlertDialog.Builder(baseActivity)
                            .setMessage("当前设置为仅wifi下允许观看")
                            .setPositiveButton("更改设置") { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                // Opens the system Wi-Fi settings. Playback does not resume when
                                // the user returns, so the entry has to be tapped again.
                                baseActivity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                            }
                            .setNegativeButton("暂不观看") { dialogInterface, _ -> dialogInterface.dismiss() }.create()
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }
            }
            else -> {
                // 网络条件满足跳转
                playSection(baseActivity, sectionPlayEntity, sourceEntrance)
            }
        }
    }

    /**
     * 跳转播放 分直播 录播
     *  @param baseActivity 透传Activity
     *  @param sectionPlayEntity
     *  @param sourceEntrance 来源入口 埋点
     */
    private fun playSection(baseActivity: BaseActivity, sectionPlayEntity: SectionPlayEntity, sourceEntrance: String) {
        with(sectionPlayEntity) {
            // 分享数据
            val videoShareData = buildVideoShareData(this)
            when (sectionType) {
                SectionType.LIVE.value -> {
                    // 跳转直播
                    id?.run {
                        // 播放
                        playLiveByState(sourceEntrance, baseActivity, this, name, asFree,
                                canTry, courseId, courseName, state, plateType, liveParams, playBackParams, videoShareData)
                    } ?: ToastUtils2.showToast("数据异常、sectionId为空")
                }
                SectionType.RECORD.value -> {
                    // A plateType matching neither platform does nothing, with no toast.
                    if (PlayPlatformType.CC_Platform.value == plateType) {
                        // cc
                        id?.run {
                            // 播放
                            playCcRecord(sourceEntrance, baseActivity, this, name, asFree,
                                    canTry, courseId, courseName, recordParams)
                        } ?: ToastUtils2.showToast("数据异常、sectionId为空")

                    } else if (PlayPlatformType.QX_Platform.value == plateType) {
                        // 清学
                        id?.run {
                            // 播放
                            playQxRecord(sourceEntrance, baseActivity, this, name, asFree,
                                    canTry, courseId, courseName, recordParams, videoShareData)
                        } ?: ToastUtils2.showToast("数据异常、sectionId为空")

                    }
                }

            }

        }
    }


    /**
     * 直播播放 按直播状态 分cc 清学
     * @param sourceEntrance 来源入口 埋点
     * @param baseActivity  透传Activity
     * @param sectionId
     * @param sectionName
     * @param asFree 是否免费
     * @param asTry 是否试听
     * @param courseId 课id
     * @param courseName 课名 埋点
     * @param state 直播状态
     * @param plateType 播放平台
     * @param liveParams  直播播放参数
     * @param playBackParams  回放播放参数
     * @param videoShareData  分享数据
     */
    private fun playLiveByState(sourceEntrance: String, baseActivity: BaseActivity, sectionId: String, sectionName: String?, asFree: Boolean,
                                asTry: Boolean, courseId: String?, courseName: String?, state: Int,
                                plateType: Int, liveParams: LiveParamsBean?, playBackParams: PlayBackParamsBean?, videoShareData: VideoShareData) {
        // States other than these four, or LIVEING/REPLAY with an unknown platform, fall through
        // silently.
        if (state == LiveState.NOBEGIN.state) {
            // 未开始
            ToastUtils2.showToast("直播尚未开始")
        } else if (state == LiveState.LIVECOMP.state) {
            // 直播结束 生成中
            ToastUtils2.showToast("直播已结束，回放生成中")
        } else if (state == LiveState.LIVEING.state) {
            // 直播中
            if (PlayPlatformType.CC_Platform.value == plateType) {
                // cc 直播
                playCcLive(sourceEntrance, baseActivity, sectionId, sectionName, asFree, asTry, courseId, courseName, liveParams)
            } else if (PlayPlatformType.QX_Platform.value == plateType) {
                // 清学 直播
                playQxLive(sourceEntrance, baseActivity, sectionId, sectionName, asFree, asTry, courseId, courseName, liveParams, videoShareData)
            }
        } else if (state == LiveState.REPLAY.state) {
            // 回放
            if (PlayPlatformType.CC_Platform.value == plateType) {
                playCcReplay(sourceEntrance, baseActivity, sectionId, sectionName, asFree, asTry, courseId, courseName, playBackParams)
            } else if (PlayPlatformType.QX_Platform.value == plateType) {
                playQxReplay(sourceEntrance, baseActivity, sectionId, sectionName, asFree, asTry, courseId, courseName, playBackParams, videoShareData)
            }
        }
    }

    /**
     * cc 直播  播放
     * @param sourceEntrance 来源入口 埋点
     * @param baseActivity  透传Activity
     * @param sectionId
     * @param sectionName
     * @param asFree 是否免费
     * @param asTry 是否试听
     * @param courseId 课id
     * @param courseName 课名 埋点
     * @param liveParams  直播播放参数
     */
    private fun playCcLive(sourceEntrance: String, baseActivity: BaseActivity, sectionId: String, sectionName: String?,
                           asFree: Boolean, asTry: Boolean, courseId: String?, courseName: String?, liveParams: LiveParamsBean?) {
        // 跳转cc视频播放器
        liveParams?.run {
            // Only the presence of cc is checked. The CC activity receives just the section id
            // and video type, not these params.
            if (cc != null) {
                // CC paths publish the section id before starting the activity, while QX paths
                // publish it after opening.
                reviewSectionId.postValue(sectionId)
                CCCommonVideoActivity.launch(baseActivity, sectionId, NewVideoType.LIVE, false)
                // 埋点
                EventReporter.instance.trackCourseVideoEnter(sourceEntrance, boolToLabel(asFree), boolToLabel(asTry),
                        courseId, courseName, sectionId, sectionName, "直播")
            } else {
                ToastUtils2.showToast("直播打开失败、参数异常")
            }
        } ?: ToastUtils2.showToast("直播打开失败、参数异常")
    }

    /**
     * cc 录播  播放
     * @param sourceEntrance 来源入口 埋点
     * @param baseActivity  透传Activity
     * @param sectionId
     * @param sectionName
     * @param asFree 是否免费
     * @param asTry 是否试听
     * @param courseId 课id
     * @param courseName 课名 埋点
     * @param recordParams  录播播放参数
     */
    private fun playCcRecord(sourceEntrance: String, baseActivity: BaseActivity, sectionId: String, sectionName: String?,
                             asFree: Boolean, asTry: Boolean, courseId: String?, courseName: String?, recordParams: RecordParamsBean?) {
        // 跳转cc视频播放器
        recordParams?.run {
            // Unlike live and replay, a null cc here shows no toast. The toast below fires
            // only when recordParams itself is null.
            if (cc != null) {
                reviewSectionId.postValue(sectionId)
                CCCommonVideoActivity.launch(baseActivity, sectionId, NewVideoType.RECORD, false)
                // 埋点
                EventReporter.instance.trackCourseVideoEnter(sourceEntrance, boolToLabel(asFree), boolToLabel(asTry),
                        courseId, courseName, sectionId, sectionName, "录播")
            }
        } ?: ToastUtils2.showToast("数据异常,进入录播失败")

    }

    /**
     * cc 直播回放  播放
     * @param sourceEntrance 来源入口 埋点
     * @param baseActivity  透传Activity
     * @param sectionId
     * @param sectionName
     * @param asFree 是否免费
     * @param asTry 是否试听
     * @param courseId 课id
     * @param courseName 课名 埋点
     * @param bean  回放数据
     */
    private fun playCcReplay(sourceEntrance: String, baseActivity: BaseActivity, sectionId: String, sectionName: String?,
                             asFree: Boolean, asTry: Boolean, courseId: String?, courseName: String?, bean: PlayBackParamsBean?) {
        // 跳转cc视频播放器
        bean?.run {
            if (cc != null) {
                reviewSectionId.postValue(sectionId)
                CCCommonVideoActivity.launch(baseActivity, sectionId, NewVideoType.REPLAY, false)
                // 埋点
                EventReporter.instance.trackCourseVideoEnter(sourceEntrance, boolToLabel(asFree), boolToLabel(asTry),
                        courseId, courseName, sectionId, sectionName, "回放")
            } else {
                ToastUtils2.showToast("直播回放打开失败、参数异常")
            }
        } ?: ToastUtils2.showToast("直播回放打开失败、参数异常")

    }

    /**
     * 清学直播  播放
     * @param sourceEntrance 来源入口 埋点
     * @param baseActivity  透传Activity
     * @param sectionId
     * @param sectionName
     * @param asFree 是否免费
     * @param asTry 是否试听
     * @param courseId 课id
     * @param courseName 课名 埋点
     * @param bean  直播播放参数
     * @param videoShareData  分享数据
     */
    private fun playQxLive(sourceEntrance: String, baseActivity: BaseActivity, sectionId: String, sectionName: String?, asFree: Boolean,
                           asTry: Boolean, courseId: String?, courseName: String?, bean: LiveParamsBean?, videoShareData: VideoShareData) {
        // 对接清学直播
        bean?.qx?.app?.run {
            // Falls back to an empty string when the key is unset. The cast fails if a non-String
            // value was stored under this key.
            val findYouId = SpUtils[ScApplication.getAppContext(), "findYouId", ""] as String
            LiveEvaluateHelper.openLiveClass(
                    baseActivity, sectionId, token, UserInfoStore.getNickname(),
                    findYouId, true,
                    videoShareData)
            // Posted only after openLiveClass returns, so an exception there skips both this
            // update and the tracking event.
            reviewSectionId.postValue(sectionId)
            //埋点
            EventReporter.instance.trackCourseVideoEnter(sourceEntrance, boolToLabel(asFree), boolToLabel(asTry),
                    courseId, courseName, sectionId, sectionName, "直播")
        } ?: ToastUtils2.showToast("数据异常,进入直播间失败")
    }

    /**
     * 清学直播回放 播放
     * @param sourceEntrance 来源入口 埋点
     * @param baseActivity  透传Activity
     * @param sectionId
     * @param sectionName
     * @param asFree 是否免费
     * @param asTry 是否试听
     * @param courseId 课id
     * @param courseName 课名 埋点
     * @param bean  回放数据
     * @param videoShareData  分享数据
     */
    private fun playQxReplay(sourceEntrance: String, baseActivity: BaseActivity, sectionId: String, sectionName: String?,
                             asFree: Boolean, asTry: Boolean, courseId: String?, courseName: String?,
                             bean: PlayBackParamsBean?, videoShareData: VideoShareData) {
        // Replay and QX record both go through openPlayback and differ only in the
        // QxEntrySectionType value passed.
        bean?.qx?.app?.run {
            val findYouId = SpUtils[ScApplication.getAppContext(), "findYouId", ""] as String
            LiveEvaluateHelper.openPlayback(baseActivity, sectionId, QxEntrySectionType.PLAYBACK.value,
                    token, UserInfoStore.getNickname(), findYouId, true, videoShareData)
            reviewSectionId.postValue(sectionId)
            //埋点
            EventReporter.instance.trackCourseVideoEnter(sourceEntrance, boolToLabel(asFree), boolToLabel(asTry),
                    courseId, courseName, sectionId, sectionName, "回放")
        } ?: ToastUtils2.showToast("数据异常,进入直播回放失败")
    }


    /**
     * 清学录播 播放
     * @param sourceEntrance 来源入口 埋点
     * @param baseActivity  透传Activity
     * @param sectionId
     * @param sectionName
     * @param asFree 是否免费
     * @param asTry 是否试听
     * @param courseId 课id
     * @param courseName 课名 埋点
     * @param bean 录播所需参数
     * @param videoShareData 分享数据
     */
    private fun playQxRecord(sourceEntrance: String, baseActivity: BaseActivity, sectionId: String, sectionName: String?,
                             asFree: Boolean, asTry: Boolean, courseId: String?, courseName: String?, bean: RecordParamsBean?, videoShareData: VideoShareData) {

        // 对接清学录播
        bean?.qx?.app?.run {
            val findYouId = SpUtils[ScApplication.getAppContext(), "findYouId", ""] as String
            LiveEvaluateHelper.openPlayback(baseActivity, sectionId, QxEntrySectionType.RECORD.value,
                    token, UserInfoStore.getNickname(), findYouId, true, videoShareData)
            reviewSectionId.postValue(sectionId)
            //埋点
            EventReporter.instance.trackCourseVideoEnter(sourceEntrance, boolToLabel(asFree), boolToLabel(asTry),
                    courseId, courseName, sectionId, sectionName, "录播")
        } ?: ToastUtils2.showToast("数据异常,进入录播失败")
    }

    /**
     * 构建视频分享数据
     */
    private fun buildVideoShareData(sectionPlayEntity: SectionPlayEntity): VideoShareData {
        return VideoShareData().apply {
            courseName = sectionPlayEntity.courseName
            knowledgeName = sectionPlayEntity.name
            // Both conditions must hold. The per-section pref defaults to true when unset, and the
            // server flag must be exactly true, so null counts as false. For example, pref unset
            // with canShare=null gives false, and pref unset with canShare=true gives true.
            canShare = AppPrefs.getBooleanDefaultTrue(sectionPlayEntity.id) && sectionPlayEntity.canShare == true
            shareUrl = sectionPlayEntity.shareUrl
            knowledgeId = sectionPlayEntity.id
            courseId = sectionPlayEntity.courseId
            teacherName = sectionPlayEntity.teacher?.name
        }
    }
}
