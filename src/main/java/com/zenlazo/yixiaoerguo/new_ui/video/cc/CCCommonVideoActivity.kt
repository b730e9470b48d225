/*
 * Hosts a video lesson screen that loads a live, replay or record room fragment, chosen by an
 * intent extra, and adds a chat and course-tab pager for live and replay. onCreate runs
 * parseIntent before initViews and initListeners, because initViews reads the section id, video
 * type and isLocal that parseIntent sets. CCVideoViewModel holds the section id, type, player and
 * the LiveData observed here: an announcement count, and clock records that start a countdown
 * ending in a clock badge. While the expanded clock is shown, any touch slides it back to its side
 * tab; back presses go through the player before the exit dialog.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bokecc.livemodule.popup.VotePopup
import com.bokecc.livemodule.utils.ReplayLocalConfig
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ActivityCommonVideoBinding
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.OrientationUtils2
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity
import com.zenlazo.yixiaoerguo.new_ui.video.cc.chat.TimeCountListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.exo.ExoVideoManager
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.CCVideoChatFragment
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.CCVideoCourseFragment
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.live.CCLiveVideoRoomFragment
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.record.CCRecordVideoRoomFragment
import com.zenlazo.yixiaoerguo.new_ui.video.cc.fragment.replay.CCReplayVideoRoomFragment
import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.CountdownTimer
import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.shakeAnim
import com.zenlazo.yixiaoerguo.new_ui.video.cc.utils.showExitDialog
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.room.CCBaseVideoRoomLayout
import com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel.CCVideoViewModel
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity
import com.zenlazo.yixiaoerguo.new_utils.anim.AnimUtils
import com.zenlazo.yixiaoerguo.new_utils.learning.SectionPlayCallback
import com.zenlazo.yixiaoerguo.new_utils.learning.SectionPlayInfoLoader
import com.zenlazo.yixiaoerguo.result.helper.ViewPagerSetup
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import com.zenlazo.yixiaoerguo.video.moudle.AnsEntity
import com.zenlazo.yixiaoerguo.video.moudle.ClocksEntity
import com.zenlazo.yixiaoerguo.loading.ClockDialogData
import com.zenlazo.yixiaoerguo.loading.ClockDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint
class CCCommonVideoActivity : Hilt_CCCommonVideoActivity<ActivityCommonVideoBinding>() {

    /**
     * Scoped to this activity by viewModels(); parseIntent writes sectionId and videoType into it
     * before any view setup reads them.
     */
    val viewModel: CCVideoViewModel by viewModels()

    /**
     * Assigned in parseIntent, or "" when the extra is missing; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSectionId: String

    /**
     * Nullable; onBackPressed calls backToPortrait only when it holds a value.
     */
    var orientationUtils: OrientationUtils2? = null

    /**
     * True while the expanded clock is shown; it is cleared only in the end callback of the hide
     * animation.
     */
    private var mInnerVisible: Boolean = false

    var mVotePopup: VotePopup? = null

    /**
     * The announcement bar opens this in WebActivity only when it is non-empty.
     */
    var mAnnouncementUrl: String? = null

    /**
     * notNull delegate: reading it before parseIntent assigns it throws IllegalStateException.
     */
    var isLocal: Boolean by Delegates.notNull()

    override fun getLayoutId(): Int {
        return R.layout.activity_common_video
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Three separate checks: a record gets no pager, and an unknown type (-1 when the extra is
        // absent) loads neither a room nor a pager.
        if (viewModel.videoType == NewVideoType.LIVE.type) {
            loadRootFragment(R.id.fragment_container, CCLiveVideoRoomFragment())

            setupViewPager(
                createFragments(true),
                createTitles(true)
            )
        }

        if (viewModel.videoType == NewVideoType.REPLAY.type) {
            loadRootFragment(R.id.fragment_container, CCReplayVideoRoomFragment())

            setupViewPager(
                createFragments(true),
                createTitles(true)
            )
        }

        if (viewModel.videoType == NewVideoType.RECORD.type) {
            loadRootFragment(R.id.fragment_container, CCRecordVideoRoomFragment())
        }

        mOpenBinding.mFloatText.text = viewModel.floatTextContent
        viewModel.startFloatText(mOpenBinding.mFloatText)

        // Local playback skips loading section play info; otherwise the result arrives through
        // createSectionListener into sectionPlayLiveData.
        if (!isLocal) {
            SectionPlayInfoLoader.loadSectionPlayInfo(
                this,
                mSectionId,
                createSectionListener()
            )
        }

        // Null values are ignored; a total of 3 shows as "3条公告".
        viewModel.ansLiveData.observe(this, Observer<AnsEntity> {
            if (it != null) {
                mOpenBinding.ans.text = "${it.total}条公告"
            }
        })

        // A null entity also passes, since clock?.recordType is then null and differs from
        // "NO_CLOCK"; each qualifying emission starts a new countdown.
        viewModel.clocksLiveData.observe(this, Observer { clock: ClocksEntity? ->
            if ("NO_CLOCK" != clock?.recordType) {
                startCountdown()
            }
        })
    }

    private fun initListeners() {
        mOpenBinding.ans.setOnClickListener {
            mOpenBinding.rlAnnouncement.visibility = View.VISIBLE
        }

        // Swaps the side tab for the inner clock, sliding it over 200 ms to distance 0, and marks
        // it expanded.
        mOpenBinding.sideClock.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                mOpenBinding.sideClock.visibility = View.GONE
                AnimUtils.getInstance().slide(mOpenBinding.innerClock, 200L, 0)
                mInnerVisible = true
            }
        })

        // Does nothing when clocksEntity is null; a submitted dialog forwards its params to
        // submitClock.
        mOpenBinding.innerClock.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                val clock = viewModel.clocksEntity
                if (clock != null) {
                    val dialog =
                        ClockDialog(this@CCCommonVideoActivity, ClockDialogData(clock, viewModel.sectionInfo), object : ClockDialog.ClockDialogCallback {
                            override fun onSubmit(params: HashMap<String, Any>) {
                                viewModel.submitClock(params)
                            }
                        })
                    dialog.show()
                }
            }
        })

        mOpenBinding.rlAnnouncement.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // isFastClick filters repeated taps; the !! is reached only after the emptiness
                // check.
                if (!ViewUtils.isFastClick() && !TextUtils.isEmpty(mAnnouncementUrl)) {
                    WebActivity.start(this@CCCommonVideoActivity, mAnnouncementUrl!!)
                }
            }
        })

        mOpenBinding.rightIcon.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                mOpenBinding.rlAnnouncement.visibility = View.GONE
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Switches the status bar to light mode before the intent is read.
        com.leaf.library.StatusBarUtil.setLightMode(this)
        parseIntent()
        initViews()
        initListeners()
    }

    /**
     * Fragments and titles bind to the same pager by position, so both lists must match in order
     * and length.
     */
    private fun setupViewPager(fragments: List<Fragment>, titles: List<String>) {
        ViewPagerSetup.bindFragments(mOpenBinding.vp, fragments, this)
        ViewPagerSetup.bindIndicator(mOpenBinding.nav, titles, mOpenBinding.vp)
    }

    /**
     * ClockConfig supplies total and interval as receiver members inside run.
     */
    private fun startCountdown() {
        ClockConfig.run {
            val countdown = CountdownTimer(total, interval)
            countdown.setTimeCountListener(timeCallBack)
            countdown.start()
        }
    }

    /**
     * Cancels the timer when it reports so the clock is shown once, and skips the view change once
     * the activity is finishing.
     */
    private val timeCallBack = object : TimeCountListener {
        override fun onTimeCount(timeCount: CountdownTimer) {
            timeCount.cancel()
            if (!isFinishing) showSideClock()
        }
    }

    private fun showSideClock() {
        // Either clock view already visible means a clock is on screen, so a later countdown adds
        // nothing.
        if (mOpenBinding.sideClock.visibility == View.VISIBLE || mOpenBinding.innerClock.visibility == View.VISIBLE) return
        mOpenBinding.innerClock.visibility = View.VISIBLE
        mOpenBinding.innerClock.shakeAnim()
        mOpenBinding.sideClock.visibility = View.GONE
        mInnerVisible = true
    }

    /**
     * Collapses the expanded clock on every touch, then still dispatches the event normally so the
     * touched view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (mInnerVisible) hideInnerClock()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The side tab reappears and the flag clears only once the slide finishes.
     */
    private fun hideInnerClock() {
        AnimUtils.getInstance()
            .slide(mOpenBinding.innerClock, ClockConfig.duration, ClockConfig.distance)
            .addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mOpenBinding.sideClock.visibility = View.VISIBLE
                    mInnerVisible = false
                }
            })
    }

    fun getContentView(): View {
        return window.decorView.findViewById(android.R.id.content)
    }

    fun getVotePopup(): VotePopup? {
        return mVotePopup
    }

    /**
     * Returns the same layout as getLayoutId.
     */
    override val contentLayoutId: Int get() {
        return R.layout.activity_common_video
    }

    /**
     * With chat the order is [chat, course], matching createTitles(true) ["聊天区", "好课推荐"]; without
     * it, only the course tab.
     */
    private fun createFragments(isHaveChat: Boolean): List<Fragment> {
        val list = ArrayList<Fragment>()
        if (isHaveChat) {
            list.add(CCVideoChatFragment())
        }
        list.add(CCVideoCourseFragment())
        return list
    }

    private fun createTitles(isHaveChat: Boolean): List<String> {
        val list: MutableList<String> = ArrayList()
        if (isHaveChat) {
            list.add("聊天区")
        }
        list.add("好课推荐")
        return list
    }

    private fun createSectionListener(): SectionPlayCallback {
        return object : SectionPlayCallback {
            override fun onSectionPlayLoaded(sectionPlayEntity: SectionPlayEntity) {
                // postValue lets the loader call back from any thread; observers receive the value
                // on the main thread.
                viewModel.sectionPlayLiveData.postValue(sectionPlayEntity)
            }
        }
    }

    private fun parseIntent() {
        // Missing extras fall back to "" for the section, -1 for the type and false for isLocal.
        mSectionId = intent.getStringExtra(CCCommonVideoActivity.SECTION_ID) ?: ""
        viewModel.sectionId = mSectionId
        val videoType = intent.getIntExtra(CCCommonVideoActivity.VIDEO_TYPE, -1)
        viewModel.videoType = videoType
        isLocal = intent.getBooleanExtra(CCCommonVideoActivity.IS_LOCAL, false)
        // a local screen's replay room plays the downloaded replay (LiveVideoManager)
        ReplayLocalConfig.type = if (isLocal) 1 else 0
    }

    /**
     * Order matters: the player handles back first, then the screen returns to portrait and leaves
     * full screen, and only then the exit dialog appears.
     */
    override fun onBackPressed() {
        if (viewModel.videoPlayer?.handleBackPressed() == true) {
            return
        }
        orientationUtils?.backToPortrait()
        if (viewModel.videoPlayer?.handleBackFromFull() == true) {
            return
        }
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the floating text started in initViews.
        viewModel.stopFloatText(mOpenBinding.mFloatText)
        // the room's player goes with its screen: a record's on the shared manager, a replay's or live's on the room's own
        if (viewModel.videoType == NewVideoType.RECORD.type) ExoVideoManager.releaseVideo()
        else (viewModel.videoPlayer as? CCBaseVideoRoomLayout)?.release()
    }

    companion object {

        const val SECTION_ID = "sectionId"
        const val VIDEO_TYPE = "videoType"
        const val IS_LOCAL = "isLocal"

        @JvmStatic
        fun launch(activity: Activity, sectionId: String, videoType: NewVideoType, isLocal: Boolean) {
            val intent = Intent(activity, CCCommonVideoActivity::class.java)
            intent.putExtra(VIDEO_TYPE, videoType.type)
            intent.putExtra(SECTION_ID, sectionId)
            intent.putExtra(IS_LOCAL, isLocal)
            activity.startActivity(intent)
            Log.i("CCVideo", "进入CC播放页")

        }
    }
}
