/*
 * Shows the user's upcoming live sections as title and section rows, which the view model loads
 * once in onCreate. The adapter calls back into this activity. Booking posts the course and
 * section ids through SignedApi, then marks the row booked and redraws only that row. Tapping an
 * already booked row only shows a toast. Other taps open the section or its course.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.ad.repo.SignedApi
import com.zenlazo.yixiaoerguo.binding.RecentlyLiveBinding
import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity
import com.zenlazo.yixiaoerguo.new_utils.SectionNavigator
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint

/**
 * The live classes of the user's courses coming up: a reminder can be booked for one not begun, a
 * live one can be entered, and a row opens its course.
 */
@AndroidEntryPoint
class RecentlyLiveActivity : Hilt_RecentlyLiveActivity<RecentlyLiveBinding>(), RecentlyLiveAdapter.OnRecentLiveListener {
    private val viewModel: RecentlyLiveViewModel by viewModels()
    private val adapter = RecentlyLiveAdapter()

    override val contentLayoutId: Int get() = R.layout.activity_recentlylive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.newOrderToolbar)?.title = "最近直播"
        mOpenBinding.includedHeader.closeImage.setOnClickListener { finish() }
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mOpenBinding.recyclerView.adapter = adapter
        adapter.setOnRecentLiveListener(this)
        load()
    }

    private fun load() {
        // The view model emits only on success, so a failed load leaves the list as it was. The
        // rows are copied into a mutable list for the adapter.
        viewModel.fetchRecentLives().observe(this) { rows -> adapter.setNewData(rows.toMutableList()) }
    }

    override fun onReserve(courseId: String, position: Int, userSectionLives: UserSectionLives) {
        // A null section id is sent as "".
        val params = hashMapOf<String, Any>("courseId" to courseId, "sectionId" to (userSectionLives.id ?: ""))
        SignedApi.loadSignedPost(this, params) {
            // The flag is set inside the block passed to loadSignedPost, and notifyItemChanged
            // then redraws just the booked row.
            userSectionLives.hasReservation = true
            adapter.notifyItemChanged(position)
            ToastUtils2.show("预约成功，开课前会提醒你")
        }
    }

    override fun onCancelReservation(courseId: String, position: Int, userSectionLives: UserSectionLives) {
        // Sends no request; it only tells the user the reminder is already booked.
        ToastUtils2.show("已预约，开课前会提醒你")
    }

    override fun onReservationClick(
        hasReservation: Boolean?,
        sectionId: String,
        courseId: String,
        position: Int,
        userSectionLives: UserSectionLives
    ) {
        // Opens by section id alone, with "最近直播" as the label passed along; the other arguments
        // are not read here.
        SectionNavigator.openSection(this, sectionId, "最近直播")
    }

    override fun onItemClick(courseId: String) {
        KnowledgeActivity.start(this, courseId)
    }
}
