/*
 * Shows a VIP book's study plan and its chapters in two stacked lists. The book id comes from the
 * arguments set by newInstance. initView wires each list to its adapter and then observes two
 * view-model LiveData streams; each emission replaces that adapter's data wholesale. Stage and
 * task rows arrive already flattened by VipCourseKnowledgeListVideModel.toRows, so the task
 * adapter only binds text.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.KnowledgeTaskFragmentBinding
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseChapter
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipHomeworkVo
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.data.VipTaskGroupVo
import com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel.VipCourseKnowledgeListVideModel
import dagger.hilt.android.AndroidEntryPoint

/** A VIP book's page: the stages of its study plan with their tasks, then its chapters. */
@AndroidEntryPoint
class VipCourseKnowledgeListFrag : Hilt_VipCourseKnowledgeListFrag<KnowledgeTaskFragmentBinding>() {
    private val viewModel: VipCourseKnowledgeListVideModel by viewModels()
    /**
     * Both adapters are built with the fragment, not with its view. They live as long as the
     * fragment, and initView sets them on whatever lists the current view has.
     */
    private val taskAdapter = TaskRowAdapter()
    private val chapterAdapter = object : BaseQuickAdapter<CourseChapter, BaseViewHolder>(R.layout.item_vip_chapter_location) {
        override fun convert(helper: BaseViewHolder, item: CourseChapter?) {
            helper.setText(R.id.textView, item?.name)
        }
    }

    override fun getLayoutId() = R.layout.frag_knowledge_task

    override fun initView() {
        val bookId = arguments?.getString(KEY_BOOK_ID) ?: ""
        mOpenBinding.taskList.layoutManager = LinearLayoutManager(requireContext())
        mOpenBinding.taskList.adapter = taskAdapter
        mOpenBinding.chapterList.layoutManager = LinearLayoutManager(requireContext())
        mOpenBinding.chapterList.adapter = chapterAdapter
        // Observing with viewLifecycleOwner drops the subscriptions when the view is destroyed, so
        // a recreated view does not pile up duplicate observers.
        viewModel.fetchTaskRows(bookId).observe(viewLifecycleOwner) { taskAdapter.setNewData(it) }
        viewModel.queryChapters(bookId).observe(viewLifecycleOwner) { chapterAdapter.setNewData(it) }
    }

    /**
     * The registered types must match what toRows and VipHomeworkVo report: 1 and 31 for stages, 2
     * for tasks. Both stage types share the title layout.
     */
    private class TaskRowAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
        init {
            addItemType(1, R.layout.item_vip_group_title)
            addItemType(31, R.layout.item_vip_group_title)
            addItemType(2, R.layout.item_vip_task)
        }

        /**
         * Binding goes by class rather than view type, so both stage types set the same title
         * view.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
            when (item) {
                is VipTaskGroupVo -> helper.setText(R.id.titleView, item.groupName)
                is VipHomeworkVo -> helper.setText(R.id.tvChildTaskName, item.name)
            }
        }
    }

    companion object {
        const val KEY_BOOK_ID = "bookId"

        fun newInstance(bookId: String) = VipCourseKnowledgeListFrag().apply {
            arguments = Bundle().apply { putString(KEY_BOOK_ID, bookId) }
        }
    }
}
