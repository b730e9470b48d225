/*
 * Hosts the VIP service screen. launch puts the book, name, course and entrance into the intent,
 * and onCreate copies them into the shared view model before adding HomeVipServerFragment, which
 * reads them through activityViewModels. The fragment is added only on a fresh start; after
 * recreation the fragment manager restores it.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.VipServerBinding
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.HomeVipServerFragment
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.viewmodel.VipServerShareViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The VIP service of a course: the study plan of its book, stage by stage, with the learner's
 * tasks, and the way to the learner's report.
 */
@AndroidEntryPoint
class VipServerActivity : Hilt_VipServerActivity<VipServerBinding>() {
    /**
     * Activity-scoped, so the hosted fragment gets this same instance and the ids set here.
     */
    private val shareViewModel: VipServerShareViewModel by viewModels()

    override val contentLayoutId: Int get() = R.layout.activity_vip_server

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null.
        shareViewModel.setBookId(intent.getStringExtra(KEY_BOOK_ID) ?: "")
        shareViewModel.setCourseId(intent.getStringExtra(KEY_COURSE_ID) ?: "")
        shareViewModel.setSourceEntrance(intent.getStringExtra(KEY_SOURCE) ?: "")
        mOpenBinding.header.toolbar.title = intent.getStringExtra(KEY_NAME) ?: "课程任务"
        mOpenBinding.header.closeImage.setOnClickListener { finish() }
        // On recreation the saved fragment comes back by itself, so adding it again would stack a
        // second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, HomeVipServerFragment()).commit()
        }
    }

    companion object {
        const val KEY_BOOK_ID = "bookId"
        const val KEY_NAME = "name"
        const val KEY_COURSE_ID = "courseId"
        const val KEY_SOURCE = "sourceEntrance"

        /**
         * name and courseId may be null. A null name makes the toolbar fall back to 课程任务.
         */
        @JvmStatic
        fun launch(activity: Activity, bookId: String, name: String?, courseId: String?, sourceEntrance: String) {
            activity.startActivity(Intent(activity, VipServerActivity::class.java)
                .putExtra(KEY_BOOK_ID, bookId).putExtra(KEY_NAME, name)
                .putExtra(KEY_COURSE_ID, courseId).putExtra(KEY_SOURCE, sourceEntrance))
        }
    }
}
