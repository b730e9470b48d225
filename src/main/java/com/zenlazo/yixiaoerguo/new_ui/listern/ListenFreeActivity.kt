/*
 * Lists a course's free listening content and opens or unlocks a lesson when its row is tapped.
 * initView reads the course id and sets up the list. initPresenterData then asks
 * ListenFreePresenter for the audition detail and the listening list, which come back through the
 * ListenFreeView methods. A tapped lesson is either opened through EventStatistics or sent to the
 * presenter to be unlocked. A successful unlock reloads the list so the row shows its new state.
 */
package com.zenlazo.yixiaoerguo.new_ui.listern

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.AuditionDetail
import com.zenlazo.yixiaoerguo.new_beans.Base
import com.zenlazo.yixiaoerguo.new_beans.ListListenData
import com.zenlazo.yixiaoerguo.new_beans.LiveSectionData
import com.zenlazo.yixiaoerguo.new_beans.PBSectionData
import com.zenlazo.yixiaoerguo.new_beans.UnlockData
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * Free listening of a course: its live lessons, its free recorded lessons and its evaluations. A
 * lesson that can be tried is unlocked first, then opens.
 */
class ListenFreeActivity : MvpActivity<ListenFreePresenter>(), ListenFreeView {

    companion object {
        private const val KEY_COURSE_ID = "courseId"

        /**
         * Puts only the course id into the intent, then slides the page in from the right.
         */
        @JvmStatic
        fun start(activity: Activity, courseId: String, detail: NewCourseDetailEntity?) {
            val intent = Intent(activity, ListenFreeActivity::class.java)
            intent.putExtra(KEY_COURSE_ID, courseId)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.stay_300)
        }
    }

    private var courseId = ""
    private lateinit var listenAdapter: ListenFreeAdapter
    private lateinit var tvAudition: TextView

    override fun getLayoutId(): Int = R.layout.activity_listen_free

    override fun createPresenter(): ListenFreePresenter = ListenFreePresenter()

    override fun onViewsBound() {
        setTitleText("免费试听")
    }

    override fun initView() {
        // Read here so that initPresenterData, which runs afterwards, can reject an empty id.
        courseId = intent.getStringExtra(KEY_COURSE_ID) ?: ""
        tvAudition = findViewById(R.id.tvAudition)
        val rv = findViewById<RecyclerView>(R.id.rvListen)
        rv.layoutManager = LinearLayoutManager(this)
        listenAdapter = ListenFreeAdapter(ArrayList(), this)
        listenAdapter.setOnItemChildViewClickListener(object : ListenFreeAdapter.ItemChildClickListener {
            override fun onItemChildClick(helper: BaseViewHolder, multiItemEntity: MultiItemEntity) {
                // Taps that ViewUtils.isFastClick reports as too quick after the last one are
                // dropped.
                if (!ViewUtils.isFastClick()) openLesson(multiItemEntity)
            }
        })
        rv.adapter = listenAdapter
    }

    override fun initPresenterData() {
        // With no course id a toast is shown and nothing is loaded, so the list stays empty.
        if (courseId.isEmpty()) {
            ToastUtils2.show("课程不存在")
            return
        }
        presenter.loadAuditionDetail(courseId)
        presenter.loadFreeListen(courseId)
    }

    /** An unlocked lesson (or one that needs no trial) opens; a trial lesson is unlocked first. */
    private fun openLesson(item: MultiItemEntity) {
        // Items that are not Base, or are neither live nor recorded lessons, are ignored.
        val section = item as? Base ?: return
        // A lesson opens directly when it is unlocked or cannot be tried at all. canTry false
        // opens it whatever unlock holds; canTry true with unlock null or false asks for an unlock
        // first.
        val unlocked = when (item) {
            is LiveSectionData -> item.unlock == true || !item.canTry
            is PBSectionData -> item.unlock == true || !item.canTry
            else -> return
        }
        if (unlocked) {
            EventStatistics.openSection(this, section.getSectionId(), "免费试听")
        } else {
            presenter.unlockSection(section.getSectionId(), courseId)
        }
    }

    override fun showAuditionDetail(auditionDetail: AuditionDetail) {
        tvAudition.text = auditionDetail.name ?: ""
    }

    override fun showListenData(list: List<ListListenData>) {
        listenAdapter.setNewData(list)
    }

    override fun showUnlockResult(unlockData: UnlockData) {
        // On success the list is fetched again so the lesson shows as unlocked; on failure the
        // server's message is shown, or a default text when it is null.
        if (unlockData.isUnlockSuccess) {
            ToastUtils2.show("解锁成功")
            presenter.loadFreeListen(courseId)
        } else {
            ToastUtils2.show(unlockData.message ?: "解锁失败")
        }
    }
}
