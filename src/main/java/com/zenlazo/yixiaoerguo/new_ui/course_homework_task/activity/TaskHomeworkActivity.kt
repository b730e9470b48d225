/*
 * Hosts a VIP course's homework page. The title bar's close button finishes the activity, and the
 * course id from the intent goes to a knowledge-list fragment placed in the frame container.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.HomeworkTaskBinding
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.fragment.VipCourseKnowledgeListFrag
import dagger.hilt.android.AndroidEntryPoint

/** A VIP course's homework tasks: its study plan under a title bar. */
@AndroidEntryPoint
class TaskHomeworkActivity : Hilt_TaskHomeworkActivity<HomeworkTaskBinding>() {

    override val contentLayoutId: Int get() = R.layout.activity_homework_task

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOpenBinding.titleBar.toolbar.title = "作业"
        mOpenBinding.titleBar.closeImage.setOnClickListener { finish() }
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would build a second one. A missing course id
        // becomes an empty string.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frameContainer,
                VipCourseKnowledgeListFrag.newInstance(intent.getStringExtra(KEY_COURSE_ID) ?: "")).commit()
        }
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun start(context: Context, courseId: String?) {
            // A null courseId is put as a null extra, which onCreate reads back as an empty
            // string.
            context.startActivity(Intent(context, TaskHomeworkActivity::class.java).putExtra(KEY_COURSE_ID, courseId))
        }
    }
}
