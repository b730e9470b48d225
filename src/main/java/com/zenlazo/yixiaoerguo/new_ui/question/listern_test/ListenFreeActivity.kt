/*
 * Shows a course's free trial sections in a pull-to-refresh list and opens the tapped section in a
 * player. The activity must be started through launch, which puts the course id into the intent.
 * initView reads that id and wires the list, and list taps go to openSection. openSection sends
 * the presenter a request chosen by the section's type and state. Results come back through the
 * view callbacks: loadListenSuccess fills the list, and the three loadCCLiveParm methods log in to
 * the live service if needed and then start a player screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.listern_test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.bokecc.livemodule.login.LoginManger
import com.bokecc.livemodule.login.LoginStatusListener
import com.bokecc.livemodule.utils.ReplayLocalConfig
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.utils.SmartRefreshUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.GoVideoData
import com.zenlazo.yixiaoerguo.new_beans.ListListenData
import com.zenlazo.yixiaoerguo.new_beans.LiveSectionData
import com.zenlazo.yixiaoerguo.new_beans.PBSectionData
import com.zenlazo.yixiaoerguo.new_ui.SectionState
import com.zenlazo.yixiaoerguo.video.activity.LivePlayActivity
import com.zenlazo.yixiaoerguo.video.activity.ReplayPlayActivity
import com.zenlazo.yixiaoerguo.video.activity.VideoActivity
import com.zenlazo.yixiaoerguo.video.moudle.PlayEntity
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity
import kotlinx.android.synthetic.main.activity_listern_test.*

class ListenFreeActivity() : MvpActivity<ListenFreePresenter>(), ListenFreeView, View.OnClickListener {



    // Set by initPresenter. The code below reaches the presenter through mPresenter cast to
    // ListenFreePresenter, not through this field.
    private var presenter: ListenFreePresenter? = null
    // Wraps srl, is created in initView and is told of each finished load in loadListenSuccess.
    private lateinit var smartRefreshUtils: SmartRefreshUtils
    // Starts empty in initView and is filled from loadListenSuccess.
    private lateinit var adapter: ListenFreeAdapter
    // Read from the intent in initView. It is lateinit, so loadData and the callbacks throw if
    // they run before initView.
    lateinit var courseId: String

    companion object {
        /**
         * The intent extra key written by launch and read by initView.
         */
        private const val COURSE_ID = "courseId"

        @JvmStatic
        fun launch(activity: Activity, courseId: String) {
            // Callers should open the screen here so the COURSE_ID extra is always set.
            val intent = Intent(activity, ListenFreeActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            activity.startActivity(intent)
            // Runs after startActivity so the slide-in animation applies to this transition.
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.stay_300)
        }
    }

    // Keeps the new presenter in the field and also returns it to MvpActivity.
    override fun initPresenter(): ListenFreePresenter? {
        presenter = ListenFreePresenter()
        return presenter
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_listern_test
    }

    // Reads courseId first, so every later step can use it.
    override fun initView() {
        courseId = intent.getStringExtra(COURSE_ID)
        srl.setRefreshFooter(ClassicsFooter(this))
        srl.setRefreshHeader(ClassicsHeader(this))
        smartRefreshUtils = SmartRefreshUtils.with(srl)
        // Puts the refresh layout into pure scroll mode.
        smartRefreshUtils.pureScrollMode()
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter gets this activity as its second argument.
        adapter = ListenFreeAdapter(ArrayList<ListListenData>(), this@ListenFreeActivity)
        // Every item tap goes to openSection with the tapped entity.
        adapter.setItemClickListener(object : ListenFreeAdapter.ItemClickListener {
            override fun onItemClick(helper: BaseViewHolder, item: MultiItemEntity) {
                openSection(item)
            }

        })
        rv.adapter = adapter
    }

    // Live and playback section items both give the same four fields to GoVideoData. Any other
    // item type leaves data null, and the tap then does nothing.
    private fun openSection(multiItemEntity: MultiItemEntity) {
        var data: GoVideoData? = null
        if (multiItemEntity is LiveSectionData) {
            data = GoVideoData(multiItemEntity.id, multiItemEntity.name, multiItemEntity.type, multiItemEntity.state)
        } else if (multiItemEntity is PBSectionData) {
            data = GoVideoData(multiItemEntity.id, multiItemEntity.name, multiItemEntity.type, multiItemEntity.state)
        }
        // Both the section id and the section type must be non-empty. Otherwise no request is
        // made.
        if (data != null && !TextUtils.isEmpty(data.sectionId) && !TextUtils.isEmpty(data.sectionType)) {
            // "RECORD" asks for recorded-video params whatever the state is. "LIVE" branches on
            // state. Any other type does nothing.
            when (data.sectionType) {
                "RECORD" -> // 录播
                    (mPresenter as ListenFreePresenter).getRecordParam(this, data)
                "LIVE" -> // 直播
                    when (data.sectionState) {
                        // The state is matched against SectionState values. Only REPLAY (playback
                        // params) and LIVEING (live params) send a request. For example, a LIVE
                        // item whose state equals SectionState.LIVEING.state calls getLiveParam.
                        // NOBEGIN, LIVECOMP and unknown states only show a toast.
                        SectionState.REPLAY.state -> // 直播回放
                            (mPresenter as ListenFreePresenter).getPlaybackParam(this, data)
                        SectionState.LIVEING.state -> // 直播中
                            (mPresenter as ListenFreePresenter).getLiveParam(this, data)
                        SectionState.NOBEGIN.state -> // 直播未开始
                            ToastUtils.show("直播暂未开始，请留意直播开始时间")
                        SectionState.LIVECOMP.state -> // 直播回放生成中
                            ToastUtils.show("直播回放生成中，请稍后再试")
                        else -> {
                            // 没有直播信息
                            ToastUtils.show("没有直播信息")
                        }
                    }
            }// 不可播放
        }
    }


    // Asks the presenter for the trial list of courseId. The result arrives through
    // loadListenSuccess.
    override fun loadData() {
        val hashMap = HashMap<String, Any>()
        hashMap.put("current", "1")
        hashMap.put("length", 20)
        hashMap.put("page", 1)
        (mPresenter as ListenFreePresenter).loadListen(courseId)
    }

    override fun initToolBar() {
        setToolbarTitle("免费试听")
    }


    // An empty list only ends the refresh. A non-empty list is passed to adapter.a. A null list
    // skips adapter.a, but adapter.n and the refresh end still run.
    override fun loadListenSuccess(list: List<ListListenData>?) {
        if (list != null && list.size == 0) {
            smartRefreshUtils.success()
        } else {
            if (list != null) {
                adapter.a(list)
            }
            adapter.n()
            smartRefreshUtils.success()
        }
    }

    // Does nothing unless playEntity, cc and app are all non-null. It turns six app fields into
    // strings, then logs in for replay with doRecordLogin.
    override fun loadCCLiveParmPlayback(entity: BaseEntity<PlayEntity>, goVideoData: GoVideoData) {
        val playEntity = entity.getObjectData(PlayEntity::class.java)
        if (playEntity != null && playEntity.cc != null && playEntity.cc.app != null) {
            val roomId = playEntity.cc.app.roomId.toString() + ""
            val userId = playEntity.cc.app.id.toString() + ""
            val liveId = playEntity.cc.app.liveId.toString() + ""
            val recordId = playEntity.cc.app.recordId.toString() + ""
            val liveName = playEntity.cc.app.userName.toString() + ""
            val livePsd = playEntity.cc.app.userPassword.toString() + ""
            LoginManger.doRecordLogin(roomId, userId, liveId, recordId, liveName, livePsd, object : LoginStatusListener {
                override fun onLoginSuccess() {
                    // ReplayLocalConfig.type is set to 0 before ReplayPlayActivity starts. The
                    // player gets the course id and the section name and id.
                    ReplayLocalConfig.type = 0
                    val bundle = Bundle()
                    bundle.putString("courseId", courseId)
                    bundle.putString("sectionName", goVideoData.sectionName)
                    bundle.putString("sectionId", goVideoData.sectionId)
                    startActivity(ReplayPlayActivity::class.java, bundle)
                }

                // The failure reason is added to the end of the toast text.
                override fun onLoginFailed(reason: String) {
                    ToastUtils.show("直播回放打开失败" + reason)
                }
            })
        }
    }

    // Recorded video needs no login. It passes the app id, the record video id and the API key to
    // VideoActivity with the course and section data. If cc or app is null, nothing happens.
    override fun loadCCLiveParmRecord(entity: BaseEntity<RecordEntity>, goVideoData: GoVideoData) {
        val recordEntity = entity.getObjectData(RecordEntity::class.java)
        if (recordEntity != null && recordEntity.cc != null && recordEntity.cc.app != null) {
            val bundle = Bundle()
            bundle.putString("courseId", courseId + "")
            bundle.putString("sectionName", goVideoData.sectionName)
            bundle.putString("sectionId", goVideoData.sectionId)
            bundle.putString("userId", recordEntity.cc.app.id.toString() + "")
            bundle.putString("videoId", recordEntity.cc.app.recordVideoId.toString() + "")
            bundle.putString("apiKey", recordEntity.cc.app.recordApiKey.toString() + "")
            startActivity(VideoActivity::class.java, bundle)
        }
    }

    // Uses the same null checks as the playback case, but logs in with only the room, user, name
    // and password. On success, LivePlayActivity receives only the section id.
    override fun loadCCLiveParmLive(entity: BaseEntity<PlayEntity>, goVideoData: GoVideoData) {
        val playEntity = entity.getObjectData(PlayEntity::class.java)
        if (playEntity != null && playEntity.cc != null && playEntity.cc.app != null) {
            val roomId = playEntity.cc.app.roomId.toString() + ""
            val userId = playEntity.cc.app.id.toString() + ""
            val liveName = playEntity.cc.app.userName.toString() + ""
            val livePsd = playEntity.cc.app.userPassword.toString() + ""
            LoginManger.doLiveLogin(roomId, userId, liveName, livePsd, object : LoginStatusListener {
                override fun onLoginSuccess() {
                    val bundle = Bundle()
                    bundle.putString("sectionId", goVideoData.sectionId)
                    startActivity(LivePlayActivity::class.java, bundle)
                }

                // The failure reason is added to the end of the toast text.
                override fun onLoginFailed(reason: String) {
                    ToastUtils.show("直播打开失败" + reason)
                }
            })
        }
    }
}
