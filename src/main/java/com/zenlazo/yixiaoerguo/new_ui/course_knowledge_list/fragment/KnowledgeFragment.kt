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
import com.zenlazo.yixiaoerguo.new_beans.NChaptersData
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_enum.AddGroupType
import com.zenlazo.yixiaoerguo.app.DownloadManager
import com.zenlazo.yixiaoerguo.event.DownloadCompleteEvent
import com.zenlazo.yixiaoerguo.storage.SectionDownloadHelper
import com.zenlazo.yixiaoerguo.utils.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.KnowledgeAdapter3
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeListViewModel
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeShareViewModel
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics
import com.zenlazo.yixiaoerguo.new_utils.SectionNavigator
import com.zenlazo.yixiaoerguo.utils.CourseReviewUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The chapters of the course on its learning screen: the class-group entries, then each chapter
 * with its sections and the learner's progress in them; the chapter of the section last reviewed
 * starts open. A section opens its lesson; a past one can be downloaded.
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
        adapter.setOnItemChildClickListener { _, view, position ->
            val section = adapter.getItem(position) as? NSectionsData ?: return@setOnItemChildClickListener
            if (view.id == R.id.tvKnowledgeSectionDownload) {
                download(section)
            } else if (section.itemType == KnowledgeAdapter3.TYPE_GROUP) {
                // the official account's row shows its QR code, the course's own group's row that group
                val group = if (section.groupType == AddGroupType.OFFICIALACCOUNTS.type) shareViewModel.getWxOfficial() else shareViewModel.getGroupInfo()
                (requireActivity() as KnowledgeActivity).showGroupQrPopup(group, shareViewModel.getCourseId())
            } else {
                section.id?.let { SectionNavigator.openSection(requireActivity() as BaseActivity, it, "课程目录") }
            }
        }
        shareViewModel.getCourseChapterInfoVo().observe(viewLifecycleOwner) { showChapters(it) }
        shareViewModel.queryChapterTagsAndChapters({}, {})
        // the course's group comes in a request of its own: a group other than an official account adds its row
        shareViewModel.fetchWxOfficial(shareViewModel.getCourseId()).observe(viewLifecycleOwner) {
            shareViewModel.getCourseChapterInfoVo().value?.let { showChapters(it) }
        }
        shareViewModel.fetchQrCode().observe(viewLifecycleOwner) {}
        shareViewModel.downLoadRefreshLive.observe(viewLifecycleOwner) { showDownloads() }
        // a lesson of this course that a player opened is kept as the one last watched: its row reads 上次学到, its chapter open
        EventStatistics.reviewSectionId.observe(viewLifecycleOwner) { sectionId ->
            if (adapter.data.none { row -> row is NChaptersData && row.sections?.any { it.id == sectionId } == true }) return@observe
            CourseReviewUtils.saveReviewSection(shareViewModel.getCourseId(), sectionId)
            with(listViewModel) { adapter.findReviewSectionId(sectionId) }
            adapter.expand(listViewModel.mReviewChapterPosition, false)
            adapter.notifyDataSetChanged()
        }
        EventBusHelper.registerIfAbsent(this)
    }

    override fun onDestroyView() {
        EventBusHelper.unregisterSafely(this)
        super.onDestroyView()
    }

    /** A section's download was added or has finished: its row shows so. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadComplete(event: DownloadCompleteEvent) {
        shareViewModel.notifyDownLoadRefresh()
    }

    /** A past lesson not yet downloaded is put in the downloads, under the course's name, teachers and expiry. */
    private fun download(section: NSectionsData) {
        val info = shareViewModel.downLoadInfoLive.value ?: return
        if (section.wrapperStatus != NSectionsData.NO_DOWN) return
        if (section.type == "RECORD") {
            SectionDownloadHelper.downloadRecord(section, requireActivity(), info)
        } else {
            SectionDownloadHelper.downloadVideo(section, requireActivity(), info)
        }
    }

    private fun showDownloads() {
        val wrappers = ArrayList(DownloadManager.getDownloaders().values).associateByTo(mutableMapOf()) { it.videoId }
        for (row in adapter.data) {
            val sections = if (row is NChaptersData) row.sections ?: emptyList() else listOfNotNull(row as? NSectionsData)
            sections.forEach { listViewModel.applyWrapperState(wrappers, it) }
        }
        adapter.notifyDataSetChanged()
    }

    private fun showChapters(info: CourseChapterInfoVo) {
        val group = listViewModel.createGroupChapter(shareViewModel.getGroupInfo())
        group.addSub(null)
        val rows = mutableListOf<MultiItemEntity>(group)
        val chapters = info.chapterVO
        val durations = info.courseDurationVO
        if (chapters != null) {
            if (durations != null) listViewModel.applyCourseDuration(chapters, durations, shareViewModel.getCourseId())
            rows.addAll(chapters.chapters ?: emptyList())
        }
        adapter.setNewData(rows)
        if (listViewModel.mIsFindReviewSection) {
            adapter.expand(listViewModel.mReviewChapterPosition + 1, false)
        }
    }
}
