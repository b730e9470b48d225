package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.FragmentKnowledgeListBinding
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.new_beans.CourseChapterInfoVo
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.KnowledgeAdapter3
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeListViewModel
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeShareViewModel
import com.zenlazo.yixiaoerguo.new_utils.SectionNavigator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The chapters of the course on its learning screen: the class-group entries, then each chapter
 * with its sections and the learner's progress in them; the chapter of the section last reviewed
 * starts open. A section opens its lesson.
 */
@AndroidEntryPoint
class KnowledgeFragment : Hilt_KnowledgeFragment<FragmentKnowledgeListBinding>() {
    private val shareViewModel: KnowledgeShareViewModel by activityViewModels()
    private val listViewModel: KnowledgeListViewModel by viewModels()
    private val adapter = KnowledgeAdapter3()

    override fun getLayoutId() = R.layout.fragment_knowledge_list

    override fun initView() {
        val recyclerView = mOpenBinding.root.findViewById<RecyclerView>(R.id.rvKnowledge)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position ->
            val section = adapter.getItem(position) as? NSectionsData ?: return@setOnItemChildClickListener
            if (section.itemType == KnowledgeAdapter3.TYPE_GROUP) {
                (requireActivity() as KnowledgeActivity).showGroup()
            } else {
                section.id?.let { SectionNavigator.openSection(requireActivity() as BaseActivity, it, "课程目录") }
            }
        }
        shareViewModel.getCourseChapterInfoVo().observe(viewLifecycleOwner) { showChapters(it) }
        shareViewModel.queryChapterTagsAndChapters({}, {})
    }

    private fun showChapters(info: CourseChapterInfoVo) {
        val group = listViewModel.createGroupChapter(shareViewModel.getGroupInfo())
        group.addSub(null)
        val rows = mutableListOf<MultiItemEntity>(group)
        val chapters = info.chapterVO
        val durations = info.courseDurationVO
        if (chapters != null && durations != null) {
            listViewModel.applyCourseDuration(chapters, durations, shareViewModel.getCourseId())
            rows.addAll(chapters.chapters ?: emptyList())
        }
        adapter.setNewData(rows)
        if (listViewModel.mIsFindReviewSection) {
            adapter.expand(listViewModel.mReviewChapterPosition + 1, false)
        }
    }
}
