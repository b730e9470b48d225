/*
 * Builds the learning screen of an owned course around one shared KnowledgeShareViewModel.
 * onCreate first hands it the course id and this activity as the service callback. It then fills
 * the header from the course detail and progress, and adds the services fragment and the chapter
 * fragment on first creation. Each header entrance starts a query through the view model, then
 * navigates or shows a toast on the answer. Taps in the services fragment come back through
 * onServiceClick.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.BaseCourseKnowledgeBinding
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseServiceDisplay
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment.CourseServiceFragment
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment.KnowledgeFragment
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeShareViewModel
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion.MyQuestionAct
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.video.activity.CourseFilesActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Learning an owned course: its name, how long it stays open and how much is learned, the
 * entrances to its class group, material, answers and certificate, the services that come with
 * it, and its chapters.
 */
@AndroidEntryPoint
class KnowledgeActivity : Hilt_KnowledgeActivity<BaseCourseKnowledgeBinding>(), CourseServiceFragment.ServiceCallback {
    private val shareViewModel: KnowledgeShareViewModel by viewModels()
    /**
     * lateinit: it is set first thing in onCreate, and every tap handler below reads it.
     */
    private lateinit var courseId: String

    override val contentLayoutId: Int get() = R.layout.header_my_course_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getStringExtra(KEY_COURSE_ID) ?: ""
        // This is set before the fragments are added because CourseServiceFragment reads the
        // course id back from this shared view model.
        shareViewModel.setCourseId(courseId)
        shareViewModel.setServiceCallback(this)
        val binding = mOpenBinding
        binding.tvTab1.text = "班级群"
        binding.tvTab2.text = "课程资料"
        binding.tvTab3.text = "答疑"
        binding.tvTab4.text = "证书"
        binding.llTabContainer1.setOnClickListener { showGroup() }
        binding.llTabContainer2.setOnClickListener { openMaterial() }
        binding.llTabContainer3.setOnClickListener { openAnswers() }
        binding.llTabContainer4.setOnClickListener { applyCertificate() }
        // the 答疑 entrance takes taps (its binding greys and locks it while unselected); openAnswers tells a closed course's user
        binding.selected = true
        // the header's entrances are the chapter list's (MyCourseDetailAdapter's), which this screen's tabs stand for
        binding.root.findViewById<View>(R.id.llHeaderEntrances).visibility = View.GONE
        // The detail fills the title and expiry. It also stores the course name, which
        // openMaterial reads back, and posts the download info built from the course.
        shareViewModel.queryCourseDetailNoProductAsync(courseId).observe(this) { course ->
            binding.tvTitle.text = course.name
            binding.tvSubtitle.text = "有效期至 " + shareViewModel.formatExpiredTime(course)
            shareViewModel.setCourseName(course.name)
            shareViewModel.postDownLoadInfo(shareViewModel.buildDownLoadInfo(course))
        }
        shareViewModel.queryRemainDayAndProcessAsync().observe(this) { info ->
            binding.tvLearnProgress.text = "已学 " + (info.process ?: "0%")
        }
        if (savedInstanceState == null) {
            // This runs only on first creation, since the fragment manager restores both fragments
            // after recreation. The services fragment instance is taken from the view model.
            supportFragmentManager.beginTransaction()
                .add(R.id.flCourseServiceContainer, shareViewModel.courseServiceFragmentLive)
                .add(R.id.flKnowledgeContainer, KnowledgeFragment())
                .commit()
        }
    }

    /** The class group's QR code, or the note that the course has none. */
    fun showGroup() {
        // Each tap observes a fresh query, and the popup shows once the group info arrives.
        shareViewModel.queryQQInfoAsync(courseId).observe(this) { group -> showGroupQrPopup(group, courseId) }
    }

    private fun openMaterial() {
        // The material page gets the id, the name stored when the detail loaded, and the playback
        // expiry. Without material, only a toast shows.
        shareViewModel.queryIsHaveExpressAsync(courseId).observe(this) { has ->
            if (has) {
                val bundle = Bundle()
                bundle.putString("courseId", courseId)
                bundle.putString("courseName", shareViewModel.getCourseName())
                bundle.putString("playbackExpird", shareViewModel.getPlaybackExpiredTime())
                navigateToWithBundle(CourseFilesActivity::class.java, bundle)
            } else {
                ToastUtils2.show("资料正在准备中")
            }
        }
    }

    private fun openAnswers() {
        // The answer comes through a callback rather than LiveData. When answering is not open for
        // the course, only a toast shows.
        shareViewModel.checkCourseIsOpenAnsQuesAsync(courseId) { open ->
            if (open) {
                val bundle = Bundle()
                bundle.putInt("type", 2001)
                navigateToWithBundle(MyQuestionAct::class.java, bundle)
            } else {
                ToastUtils2.show("该课程暂未开通答疑")
            }
        }
    }

    private fun applyCertificate() {
        // Only reports whether a certificate exists; nothing is opened.
        shareViewModel.getCertificate().observe(this) { share ->
            ToastUtils2.show(if (share.certificate != null) "证书已生成" else "暂无证书")
        }
    }

    override fun onServiceClick(display: CourseServiceDisplay) {
        // A service without a url is treated as the class group and opens its QR popup. Any other
        // service just toasts its title.
        if (display.url.isNullOrEmpty()) showGroup() else ToastUtils2.show(display.title ?: "")
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"
        const val KEY_IS_GROUP = "isGroup"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, courseId: String?, isGroup: Boolean = false) {
            context.startActivity(Intent(context, KnowledgeActivity::class.java)
                .putExtra(KEY_COURSE_ID, courseId).putExtra(KEY_IS_GROUP, isGroup)
                // a push tap routes here with the receiver's context, which is no activity
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }

        @JvmStatic
        fun launch(activity: Activity, courseId: String?, isGroup: Boolean) = start(activity, courseId, isGroup)
    }
}
