/*
 * Runs a course's detail screen: a header with the course name and days left, entry buttons for
 * the group, files, tests and learning report, and an expandable chapter and section list.
 * initView reads the course id and the join-group flag from the launch extras into courseInfo.
 * loadData then asks the presenter for the course detail, group, remaining days and user progress,
 * and the NMyCourseDetailView overrides below turn the answers into courseInfo fields, header text
 * and adapter data. Tapping a section checks the network, may ask before using mobile data, and
 * then requests play parameters for the live, replay or recorded player. Download progress comes
 * from DownloadManager through a broadcast receiver and a MessageEvent into refreshWrappers, which
 * marks the matching sections and the toolbar download icon.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.question

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow

import com.bokecc.livemodule.login.LoginManger
import com.bokecc.livemodule.login.LoginStatusListener
import com.bokecc.livemodule.utils.ReplayLocalConfig
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.SectionItemDecoration
import com.zenlazo.yixiaoerguo.event.GoQuestionEvent
import com.zenlazo.yixiaoerguo.global.MyApplication
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent
import com.zenlazo.yixiaoerguo.helper.SectionUtils
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.util.DateUtils
import com.zenlazo.yixiaoerguo.util.NetUtils
import com.zenlazo.yixiaoerguo.util.ScreenUtils
import com.zenlazo.yixiaoerguo.util.SpUtils
import com.zenlazo.yixiaoerguo.util.ToastUtils
import com.zenlazo.yixiaoerguo.util.WifiUtils
import com.zenlazo.yixiaoerguo.mine.activity.MyExpressActivity
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.GoVideoData
import com.zenlazo.yixiaoerguo.new_beans.NChaptersData
import com.zenlazo.yixiaoerguo.new_beans.NChaptersEntity
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_ui.GroupType
import com.zenlazo.yixiaoerguo.new_ui.NetworkType
import com.zenlazo.yixiaoerguo.new_ui.learn_report.LearnReportActivity
import com.zenlazo.yixiaoerguo.question.activity.ExplainActivity
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity
import com.zenlazo.yixiaoerguo.video.activity.CourseFilesActivity
import com.zenlazo.yixiaoerguo.video.activity.DownloadActivity
import com.zenlazo.yixiaoerguo.video.activity.LivePlayActivity
import com.zenlazo.yixiaoerguo.video.activity.QuestionTestActivity
import com.zenlazo.yixiaoerguo.video.activity.ReplayPlayActivity
import com.zenlazo.yixiaoerguo.video.activity.VideoActivity
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper
import com.zenlazo.yixiaoerguo.video.moudle.IsHaveExpressEntity
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity
import com.zenlazo.yixiaoerguo.video.moudle.QuestionTestEntity
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity
import com.zenlazo.yixiaoerguo.video.moudle.RemainDaysEntity
import com.zenlazo.yixiaoerguo.widget.dialog.AlertDialogBuilder

import kotlinx.android.synthetic.main.n_activity_my_course_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the click listener for the entrance views and the header title, and as the
 * NMyCourseDetailView whose callbacks the presenter results reach.
 */
class NMyCourseDetailActivity : MvpActivity<NMyCoursePresenter>(), View.OnClickListener, NMyCourseDetailView {
    /**
     * Snapshot of DownloadManager wrappers. Only refreshWrappers refills it. updateDownloadIcon
     * and getWrappers both read this same list.
     */
    private val wrappers = ArrayList<DownloaderWrapper>()
    /**
     * Created in initView, so every callback that touches the list needs initView to have run
     * first.
     */
    private lateinit var adapter: NMyCourseDetailAdapter
    /**
     * Written only by createPresenter; the other methods go through the inherited presenter
     * property instead.
     */
    private var nMyCoursePresenter: NMyCoursePresenter? = null
    /**
     * Holds the popup from the latest showPopWindow call, and both of its close buttons dismiss
     * whatever is stored here.
     */
    private var pop: PopupWindow? = null
    /**
     * Stays null until loadQQInfoSuccess arrives, and a tap on the group entrance passes it to
     * showGroupInfo as it is.
     */
    private var group: GroupEntity.ListBean? = null
    /**
     * Last section the user tapped: onRestart asks for its info again, and refreshTestState
     * updates it only when the returned id matches.
     */
    private var currentSectionItem: NSectionsData? = null
    /**
     * Assigned in setData, so it stays unset until the course detail has loaded; the catch in
     * onDestroy covers that case.
     */
    private lateinit var downloadReceiver: DownloadReceiver
    /**
     * Shared mutable course state: initView sets id and join flag, loadCourseListSuccess sets the
     * rest, and getCourseInfo hands out this same instance.
     */
    private var courseInfo = CourseInfo()

    override fun getLayoutId(): Int {
        return R.layout.n_activity_my_course_detail
    }

    /**
     * Keeps its own reference to the presenter it creates and returns it to the base class.
     */
    override fun createPresenter(): NMyCoursePresenter? {
        nMyCoursePresenter = NMyCoursePresenter()
        return nMyCoursePresenter
    }

    override fun initView() {
        EventBus.a().a(this)
        val extras = intent.extras
        if (extras != null) {
            // Without extras, courseId stays null, which turns loadData and most entrance buttons
            // into no-ops.
            courseInfo.jointGroup = extras.getBoolean(COURSE_JOINT_GROUP)
            courseInfo.courseId = extras.getString(COURSE_COURSE_ID)
        }
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter gets whatever id the extras held at this point, possibly null.
        adapter = NMyCourseDetailAdapter(this, courseInfo.courseId)
        adapter.setOnSectionClickListener(object : NMyCourseDetailAdapter.OnSectionClickListener {
            override fun onSectionClick(item: NSectionsData, type: Int) {
                // Stored before the network check, so the section counts as current even when the
                // user cancels the data warning.
                currentSectionItem = item
                checkNetworkAndPlay(item, type)
            }
        })
        rv.adapter = adapter
        rv.setHasFixedSize(true)
        // Keeps up to 200 off-screen item views bound instead of recycling them, so returning to
        // sections does not rebind them.
        rv.setItemViewCacheSize(200)
        rv.isNestedScrollingEnabled = false
        disableItemAnimations()
        ll_entrance_group.setOnClickListener(this)
        ll_entrance_file.setOnClickListener(this)
        ll_entrance_question.setOnClickListener(this)
        ll_learn_report.setOnClickListener(this)
        ceiling_title.setOnClickListener(this)
    }


    /**
     * The cast below throws ClassCastException if the list's animator is not a SimpleItemAnimator.
     */
    fun disableItemAnimations() { // 禁用动画
        rv.itemAnimator?.b(0)
        rv.itemAnimator?.d(0)
        rv.itemAnimator?.a(0)
        rv.itemAnimator?.c(0)
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * No network shows a toast and stops; mobile data goes through netWarn; any other network type
     * plays at once.
     */
    private fun checkNetworkAndPlay(item: NSectionsData, type: Int) {
        val netState = NetUtils.getNetworkType(this)
        when {
            netState == NetworkType.NETERROR.value -> ToastUtils.show("网络异常，请检查网络")
            netState == NetworkType.NETMOBILE.value -> netWarn(type, item)
            else -> gotoPlay(type, item)
        }
    }

    /**
     * Only refreshWrappers fills wrappers, so before the first download event the list is empty
     * and the idle icon shows.
     */
    override fun onStart() {
        super.onStart()
        updateDownloadIcon()
    }

    /**
     * When mobile playback is allowed, a dialog offers to continue; otherwise it only offers the
     * settings screen, and playback is not started from there.
     */
    private fun netWarn(type: Int, item: NSectionsData) {
        if (WifiUtils.isMobilePlayAllowed()) {
            AlertDialogBuilder(this)
                    .setMessage("正在使用非wifi网络观看，继续观看将消耗手机流量").setPositiveButton("继续观看") { _, _ ->
                        gotoPlay(type, item)
                    }
                    .setNegativeButton("暂不观看") { dialog, _ -> dialog.dismiss() }
                    .create().show()
        } else {
            AlertDialogBuilder(this)
                    .setMessage("当前设置为仅wifi下允许观看").setPositiveButton("更改设置") { _, _ ->
                        openActivity(SettingActivity::class.java)
                    }
                    .setNegativeButton("暂不观看") { dialog, _ -> dialog.dismiss() }
                    .create().show()
        }
    }

    /**
     * All four requests go out only when a course id exists; the user id falls back to an empty
     * string when none is stored.
     */
    override fun loadData() {
        val id = courseInfo.courseId
        id?.let {
            presenter.loadCourseDetail(it, false)
            presenter.loadQQGroup(it)
            presenter.loadRemainDays(it)
            val userId = SpUtils.get(MyApplication.getInstance(), "userId", "") as String
            presenter.loadUserProgress(id, userId)
        }
    }

    override fun initToolBar() {
        setToolbarTitle("")
    }

    /**
     * Returns the live instance, so callers see later updates and their changes reach this screen.
     */
    fun getCourseInfo(): CourseInfo {
        return courseInfo
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Debounced through ScreenUtils.isFastClick so that a quick double tap does not open
            // the group info twice.
            ll_entrance_group -> if (!ScreenUtils.isFastClick()) {
                showGroupInfo(group, courseInfo.courseId)
            }
            ll_entrance_file -> {
                // The fileType tag travels with the request, and loadDATUMInfo uses it to open the
                // files screen instead of the express screen.
                courseInfo.courseId?.let { presenter.checkExpress(it, presenter.fileType) }
            }
            ll_entrance_question -> {
                val map = HashMap<String, Any>()
                // Requests the first page of 20 tests; loadQuestionTest opens the test list only
                // when at least one paper comes back.
                map["length"] = 20
                map["page"] = 1
                courseInfo.courseId?.let { presenter.loadQuestionTest(it, map) }
            }
            ll_learn_report -> {
                courseInfo.courseId?.let {
                    LearnReportActivity.launch(this, it, courseInfo.courseName)
                }
            }
            ceiling_title -> {
                // The header title toggles the chapter that owns the first visible row.
                val firstVisibleItemPosition = (rv.layoutManager as LinearLayoutManager).m()
                val firstVisibleItem = adapter.i(firstVisibleItemPosition) as com.b.a.a.a.c.c?
                var chapterPosition = firstVisibleItemPosition
                var chapter = firstVisibleItem
                // When the first visible row is null or not of item type 1, the chapter is looked
                // up through adapter.d from that position.
                if (chapter == null || chapter.getItemType() != 1) {
                    chapterPosition = adapter.d(firstVisibleItemPosition)
                    chapter = adapter.i(chapterPosition) as com.b.a.a.a.c.c?
                }
                chapter?.let {
                    // Expanded chapters go through adapter.p and collapsed ones through adapter.o,
                    // both at the chapter's own position.
                    if ((it as NChaptersData).isExpanded) {
                        adapter.p(chapterPosition)
                    } else {
                        adapter.o(chapterPosition)
                    }
                }
            }
        }
    }

    /**
     * Returning to the screen reloads the group and the remaining days, but not the course detail
     * or chapters.
     */
    override fun onRestart() {
        super.onRestart()
        courseInfo.courseId?.let {
            presenter.loadQQGroup(it)
            presenter.loadRemainDays(it)
        }
        // Only the last tapped section is asked for again, so a test done from it can show in the
        // list.
        currentSectionItem?.let { presenter.loadSectionInfo(it.id) }

    }

    /**
     * Rereads the icon from wrappers and redraws every row, so refreshWrappers must run first for
     * new statuses to show.
     */
    private fun refreshData() {
        updateDownloadIcon()
        adapter.notifyDataSetChanged()
    }

    /**
     * A type 0 wrapper counts as unfinished unless its status is 12, and a type 1 wrapper unless
     * its status is 400; other types are ignored. For example, statuses [12, 5] for two type 0
     * wrappers give the busy icon, and an empty list gives the idle one.
     */
    private fun updateDownloadIcon() {
        var isDowningTask = false
        for (wrapper in wrappers) {
            if (wrapper.type == 0) {
                if (wrapper.status != 12) {
                    isDowningTask = true
                    break
                }
            } else if (wrapper.type == 1) {
                if (wrapper.status != 400) {
                    isDowningTask = true
                    break
                }
            }
        }
        if (isDowningTask) {
            setSubTitleImage(R.mipmap.icon_download_1)
        } else {
            setSubTitleImage(R.mipmap.icon_download_0)
        }
    }


    /**
     * Type 0 asks for live parameters, 1 for playback and 2 for recorded video; any other type
     * does nothing.
     */
    fun gotoPlay(type: Int, item: NSectionsData) {
        val goVideoData = GoVideoData(item.id, item.name, item.type, item.state)
        when (type) {
            0 -> presenter.getLiveParm(this, goVideoData)
            1 -> presenter.getPlaybackParm(this, goVideoData)
            2 -> presenter.getRecordParm(this, goVideoData)
        }
    }

    override fun loadCourseListSuccess(entity: BaseEntity<NewCourseDetailEntity>?) {
        entity?.let {
            // A null entity or empty object data leaves the screen unchanged and skips setData.
            val objectData = it.getObjectData<NewCourseDetailEntity>(NewCourseDetailEntity::class.java)
            objectData?.let {
                courseInfo.courseName = objectData.name
                courseInfo.courseId = objectData.id
                // A missing image is stored as an empty string, not null.
                courseInfo.appImageUrl = if (objectData.image == null) "" else objectData.image.url
                var teacherName = ""
                objectData.teachers?.let { teachers ->
                    for (teacher in teachers) {
                        // Each name is followed by a space, so teachers A and B give "A B ".
                        teacherName = "${teacherName}${teacher.name} "
                    }
                }
                courseInfo.teacherName = teacherName
                // The expiry is kept as a formatted string because it is passed to the files
                // screen as the "playbackExpird" extra.
                courseInfo.playbackExpired = DateUtils.format(objectData.expiredTime, "yyyy-MM-dd HH:mm:ss")
                setData()
            }
        }
    }

    /**
     * Runs once per loaded course detail: sets the title, may show the first-use guide and join
     * dialog, and registers the download receiver.
     */
    private fun setData() {
        tv_header_title.text = courseInfo.courseName
        // A stored value of 0 means the instructions popup has not been shown on this device yet.
        val isVideoFirst = SpUtils.get(this, "isVideoFirst", 0) as Int
        if (isVideoFirst == 0) {
            // The flag is written only when the popup is actually shown, so if the activity is
            // finishing within 500 ms the guide appears again next time.
            rl_root.postDelayed({
                if (!isFinishing) {
                    showPopWindow(R.layout.view_instructions)
                    SpUtils.put(this, "isVideoFirst", 1)
                }
            }, 500)
        }

        if (courseInfo.jointGroup) {
            // Waits 800 ms, after the 500 ms guide, when the screen was launched with the
            // join-group flag.
            rl_root.postDelayed({ showJoinGroupDialog(courseInfo.courseId) }, 800)
        }
        downloadReceiver = DownloadReceiver()
        // Registered here rather than in initView, so download broadcasts are handled only after
        // the course detail has loaded.
        registerReceiver(downloadReceiver, IntentFilter("com.service.action"))
    }

    override fun loadQQInfoSuccess(entity: BaseEntity<GroupEntity.ListBean>) {
        val listBean = entity.getObjectData<GroupEntity.ListBean>(GroupEntity.ListBean::class.java)
        listBean?.let {
            group = listBean
            // Three GroupType values pick their own label and icon; any other type falls back to
            // the official-account label.
            listBean.type.let {
                when {
                    it == GroupType.ADDQQGROUP.value -> {
                        tv_group.text = "加QQ群"
                        iv_group.setImageResource(R.mipmap.icon_qq_group_flag)
                    }
                    it == GroupType.ADDTEACHER.value -> {
                        tv_group.text = "添加助教老师"
                        iv_group.setImageResource(R.mipmap.icon_weixin_group_flag)
                    }
                    it == GroupType.ADDWECHATGROUP.value -> {
                        tv_group.text = "加微信群"
                        iv_group.setImageResource(R.mipmap.icon_weixin_public_flag)
                    }
                    else -> {
                        tv_group.text = "关注公众号"
                        iv_group.setImageResource(R.mipmap.icon_weixin_public_flag)
                    }
                }
            }
        }
    }

    override fun loadQuestionTest(entity: BaseEntity<QuestionTestEntity>) {
        val objectData = entity.getObjectData<QuestionTestEntity>(QuestionTestEntity::class.java)
        objectData?.let {
            // A null or empty papers list shows a toast instead of opening the test screen.
            if (objectData.papers != null && objectData.papers.size > 0) {
                val bundle = Bundle()
                bundle.putString("courseId", courseInfo.courseId)
                bundle.putString("courseName", courseInfo.courseName)
                openActivityWithExtras(QuestionTestActivity::class.java, bundle)
            } else {
                ToastUtils.show("啊哦，没有测评练习！")
            }
        }
    }

    override fun loadRemainDays(entity: BaseEntity<RemainDaysEntity>) {
        val objectData = entity.getObjectData<RemainDaysEntity>(RemainDaysEntity::class.java)
        // A days value of 7 shows as "7天".
        objectData?.let { tv_header_time.text = "${objectData.days.toString()}天" }
    }


    override fun loadDATUMInfo(entity: BaseEntity<IsHaveExpressEntity>, type: Int) {
        val objectData = entity.getObjectData<IsHaveExpressEntity>(IsHaveExpressEntity::class.java)
        objectData?.let {
            // The type echoes the tag sent with checkExpress: fileType checks the virtual gift
            // pack, expressType checks logistics, and any other type does nothing.
            if (type == presenter.fileType) {
                if (objectData.isHasVirtualGiftPack) {
                    val bundle = Bundle()
                    bundle.putString("courseId", courseInfo.courseId)
                    bundle.putString("courseName", courseInfo.courseName)
                    bundle.putString("playbackExpird", courseInfo.playbackExpired)
                    openActivityWithExtras(CourseFilesActivity::class.java, bundle)
                } else {
                    ToastUtils.show("资料正在准备中")
                }

            } else if (type == presenter.expressType) {
                if (objectData.isHasLogistics) {
                    openActivity(MyExpressActivity::class.java)
                } else {
                    ToastUtils.show("暂无资料寄送")
                }
            }
        }
    }

    /**
     * The sum of addSub is taken over each chapter up to and including the first chapter with
     * chapterReview set, and becomes the scroll offset. Each later review chapter moves
     * chapterPosition again, so the last one is the one passed to adapter.o.
     */
    override fun loadChaptersInfo(nChaptersEntity: NChaptersEntity) {
        var catchUPCV = false

        var addHeight = 0
        val watchedStatus = WifiUtils.getReviewSectionId(courseInfo.courseId)
        // 10000 marks that no chapter has chapterReview set; the loop only writes real indexes.
        var chapterPosition = 10000
        nChaptersEntity.chapters?.let {
            for ((index, value) in it.withIndex()) {
                // addSub is called on every chapter, including those after the review chapter,
                // even though only the earlier sums count.
                val addSub = value.addSub(watchedStatus)
                if (!catchUPCV) {
                    // Example: addSub values 3, 5 and 2 with chapterReview on the second chapter
                    // give addHeight 8 and chapterPosition 1.
                    addHeight += addSub
                }
                if (it[index].chapterReview) {
                    catchUPCV = true
                    chapterPosition = index
                }
            }
        }

        nChaptersEntity.chapters?.let {
            adapter.setChapters(it)
        }
        // Without a review chapter, adapter.o gets position 0.
        if (chapterPosition != 10000) {
            adapter.o(chapterPosition)
        } else {
            adapter.o(0)
        }
        val decoration = SectionItemDecoration(adapter.q(), this)
        rv.a(decoration)

        // The list is scrolled only when a review chapter exists, using addHeight and the
        // decoration's header height.
        if (catchUPCV) {
            (rv.layoutManager as LinearLayoutManager).b(addHeight, decoration.getHeaderHeight())//从顶部开始算起
        }

    }

    /**
     * Applies a returned section to the tapped section only when the ids match and the first paper
     * exists.
     */
    override fun refreshTestState(entity: BaseEntity<NSectionsData>) {
        currentSectionItem?.let { item ->
            val id = item.id
            id?.let {
                val section = entity.getObjectData<NSectionsData>(NSectionsData::class.java)
                // A null section makes the safe-call comparison false, so nothing changes.
                if (section?.id.equals(id)) {
                    section?.let {
                        if (section.papers != null && section.papers.size > 0 && section.papers[0] != null) {
                            // The returned section's data is copied onto currentSectionItem
                            // through SectionUtils, and then the whole list is redrawn.
                            SectionUtils.updateSection(section, currentSectionItem)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the field itself, not a copy, so later refills by refreshWrappers are visible
     * through it.
     */
    override fun getWrappers(): ArrayList<DownloaderWrapper> {
        return wrappers
    }

    /**
     * Replay needs a login with the cc app credentials first; without cc or app the call does
     * nothing and shows no message.
     */
    override fun loadCCLiveParmPlayback(entity: BaseEntity<PlayEntity>, goVideoData: GoVideoData) {
        val objectData = entity.getObjectData<PlayEntity>(PlayEntity::class.java)
        if (objectData != null && objectData.cc != null && objectData.cc.app != null) {
            // Each credential is joined to an empty string, which turns every value into a String
            // for the login call.
            LoginManger.doRecordLogin("" + objectData.cc.app.roomId, "" + objectData.cc.app.id, "" + objectData.cc.app.liveId, "" + objectData.cc.app.recordId, "" + objectData.cc.app.userName, "" + objectData.cc.app.userPassword, object : LoginStatusListener {
                override fun onLoginSuccess() {
                    // Sets the replay config type to 0 before opening the replay player.
                    ReplayLocalConfig.type = 0
                    val bundle = Bundle()
                    bundle.putString("courseId", courseInfo.courseId)
                    bundle.putString("sectionName", goVideoData.sectionName)
                    bundle.putString("sectionId", goVideoData.sectionId)
                    openActivityWithExtras(ReplayPlayActivity::class.java, bundle)
                }

                override fun onLoginFailed(s: String) {
                    ToastUtils.show("直播回放打开失败" + s)
                }
            })
        }
    }

    /**
     * Recorded video needs no login: the record id and API key go straight to VideoActivity as
     * extras.
     */
    override fun loadCCLiveParmRecord(entity: BaseEntity<RecordEntity>, goVideoData: GoVideoData) {
        val objectData = entity.getObjectData<RecordEntity>(RecordEntity::class.java)
        if (objectData != null && objectData.cc != null && objectData.cc.app != null) {
            val bundle = Bundle()
            bundle.putString("courseId", courseInfo.courseId)
            bundle.putString("sectionName", goVideoData.sectionName)
            bundle.putString("sectionId", goVideoData.sectionId)
            bundle.putString("userId", "" + objectData.cc.app.id)
            bundle.putString("videoId", "" + objectData.cc.app.recordVideoId)
            bundle.putString("apiKey", "" + objectData.cc.app.recordApiKey)
            openActivityWithExtras(VideoActivity::class.java, bundle)

        }
    }

    /**
     * Live needs the login to succeed first, and only the section id is passed to the live player.
     */
    override fun loadCCLiveParmLive(entity: BaseEntity<PlayEntity>, goVideoData: GoVideoData) {
        val objectData = entity.getObjectData<PlayEntity>(PlayEntity::class.java)
        if (objectData != null && objectData.cc != null && objectData.cc.app != null) {
            LoginManger.doLiveLogin("" + objectData.cc.app.roomId, "" + objectData.cc.app.id, "" + objectData.cc.app.userName, "" + objectData.cc.app.userPassword, object : LoginStatusListener {
                override fun onLoginSuccess() {
                    val bundle = Bundle()
                    bundle.putString("sectionId", goVideoData.sectionId)
                    openActivityWithExtras(LivePlayActivity::class.java, bundle)
                }

                override fun onLoginFailed(s: String) {
                    ToastUtils.show("直播打开失败" + s)
                }
            })
        }
    }


    /**
     * The inflated layout must contain both ib_close_1 and ib_close_2, and each one dismisses the
     * popup.
     */
    @SuppressLint("InflateParams")
    fun showPopWindow(layoutId: Int) {
        val popView = LayoutInflater.from(this).inflate(layoutId, null, false)
        popView.findViewById<ImageButton>(R.id.ib_close_1).setOnClickListener {
            pop?.dismiss()
        }
        popView.findViewById<ImageButton>(R.id.ib_close_2).setOnClickListener {
            pop?.dismiss()
        }
        // A focusable full-screen popup that replaces the reference from any earlier one.
        pop = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        pop?.showAtLocation(popView, Gravity.CENTER, 0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: MessageEvent) {
        when {
            // Only this message is handled: statuses are recomputed first, then the icon and rows
            // are redrawn.
            event.message == "download_data_refreshed" -> {
                refreshWrappers()
                refreshData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goQuestionTest(event: GoQuestionEvent) {
        val type = event.type
        val bundle = event.bundle
        when {
            // Type 2 opens the question screen; every other type opens the explanation screen with
            // the same bundle.
            type == 2 -> {
                openActivityWithExtras(QuestionActivity::class.java, bundle)
            }
            else -> {
                openActivityWithExtras(ExplainActivity::class.java, bundle)
            }
        }
    }

    /**
     * A tap on the toolbar subtitle icon opens the download list, debounced like the group
     * entrance.
     */
    override fun setSubTitleEvent() {
        super.setSubTitleEvent()
        if (!ScreenUtils.isFastClick()) {
            openActivity(DownloadActivity::class.java)
        }
    }

    override fun onDestroy() {
        try {
            // Throws if setData never ran or the receiver is not registered; the empty catch lets
            // onDestroy finish in either case.
            unregisterReceiver(downloadReceiver)
        } catch (e: Exception) {

        }
        super.onDestroy()
        EventBus.a().c(this)
    }

    /**
     * Rebuilds the wrappers snapshot from DownloadManager and copies each wrapper's state onto the
     * section with the same id as its videoId.
     */
    private fun refreshWrappers() {
        wrappers.clear()
        // This local wrappers is DownloadManager's map, which shadows the field; the field is
        // reached through this.wrappers.
        val wrappers = DownloadManager.getDownloaders()
        val values = wrappers.values
        val list = ArrayList(values)
        this.wrappers.addAll(list)

        // When two wrappers share a videoId, the later one overwrites the earlier one in this map.
        val wrapperMap = LinkedHashMap<String?, DownloaderWrapper>()
        for (wrapper in list) {
            val sectionId = wrapper.videoId
            wrapperMap[sectionId] = wrapper
        }

        val data = adapter.q()
        data.map {
            var find = false
            if (it is NSectionsData) {
                // Result: wrapperStatus 2 when finished (status 12 for type 0, 400 for type 1), 1
                // while unfinished, 0 when no wrapper matches.
                val wrapper = wrapperMap[it.id]
                if (wrapper != null) {
                    if (wrapper.type == 0) {
                        it.wrapperType = 0
                        if (wrapper.status == 12) { //已下好
                            it.wrapperStatus = 2
                            it.wrapperFileName = wrapper.fileName
                        } else {
                            it.wrapperStatus = 1
                        }
                    } else if (wrapper.type == 1) {
                        it.wrapperType = 1
                        if (wrapper.status == 400) {
                            it.wrapperStatus = 2//已下载好
                            it.wrapperFileName = wrapper.fileName
                            it.wrapperVideoId = wrapper.videoId
                        } else {
                            it.wrapperStatus = 1
                        }
                    }
                    // A matched wrapper of any other type still counts as found, so the section
                    // keeps its earlier status.
                    find = true
                }
                if (!find) {
                    it.wrapperStatus = 0
                }
            }
        }
    }

    /**
     * On every "com.service.action" broadcast, posts one refresh event per finished wrapper among
     * the DownloadManager wrappers. Three finished wrappers give three refreshes, and none finished gives
     * none. Exceptions are swallowed.
     */
    inner class DownloadReceiver : BroadcastReceiver() {
        /**
         * Runs for each "com.service.action" broadcast registered in setData.
         */
        override fun onReceive(context: Context, intent: Intent) {
            try {
                for (wrapper in DownloadManager.getDownloaders().values) {
                    if (wrapper.type == 0) {
                        if (wrapper.status == 12) {
                            EventBus.a().d(MessageEvent("download_data_refreshed"))
                        }
                    } else if (wrapper.type == 1) {
                        if (wrapper.status == 400) {
                            EventBus.a().d(MessageEvent("download_data_refreshed"))
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
    /**
     * Extra keys for the launch bundle; initView reads only COURSE_JOINT_GROUP and
     * COURSE_COURSE_ID.
     */
    companion object {
        const val COURSE_JOINT_GROUP = "jointGroup"
        const val COURSE_COURSE_ID = "courseId"
        const val COURSE_COURSE_NAME = "courseName"
        const val COURSE_APP_IMAGE_URL = "appImageUrl"
        const val COURSE_TEACHER_NAME = "teacherName"
        const val COURSE_PLAYBACK_EXPIRD = "playbackExpird"

        @JvmStatic
        fun launch(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, NMyCourseDetailActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.stay_300)
        }
    }
}
