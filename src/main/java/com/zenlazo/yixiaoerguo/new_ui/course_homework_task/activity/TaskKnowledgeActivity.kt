/*
 * Shows a VIP course's title above a ViewPager2 whose one page is the knowledge-list fragment for
 * that course. The title is looked up by id through the view model. The page indicator is hidden
 * because there is a single page.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.TaskPagerBinding
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.fragment.VipCourseKnowledgeListFrag
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel.VipCourseKnowledgeListVideModel
import dagger.hilt.android.AndroidEntryPoint

/** Studying a VIP course: its name over the page of its study plan and chapters. */
@AndroidEntryPoint
class TaskKnowledgeActivity : Hilt_TaskKnowledgeActivity<TaskPagerBinding>() {
    private val viewModel: VipCourseKnowledgeListVideModel by viewModels()

    override val contentLayoutId: Int get() = R.layout.activity_knowledge_task

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bookId = intent.getStringExtra(KEY_COURSE_ID) ?: ""
        val binding = mOpenBinding
        binding.taskIndicator.visibility = View.GONE
        // The title fills in only when the course detail arrives successfully. Observing with the
        // activity ties the subscription to its lifecycle.
        viewModel.queryCourseName(bookId).observe(this) { binding.taskTitle.text = it }
        // FragmentStateAdapter creates and restores the page fragment itself, so unlike
        // TaskHomeworkActivity there is no saved-state check. With an item count of 1,
        // createFragment is only asked for position 0.
        binding.viewPagerTaskCourse.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = VipCourseKnowledgeListFrag.newInstance(bookId)
        }
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun start(context: Context, courseId: String?) {
            context.startActivity(Intent(context, TaskKnowledgeActivity::class.java).putExtra(KEY_COURSE_ID, courseId))
        }
    }
}
