/*
 * Hosts a course's detail page. onCreate stores where the page was opened from in the
 * activity-scoped CourseDetailShareViewModel, then places CourseDetailHomeFragment for the course
 * id into flCourseDetail. Every entry point in the companion builds the same intent with the
 * course id and origin extras; some variants add a book flag or extra intent flags. onDestroy
 * releases all videos through VideoManager.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.databinding.ActivityCourseParticularBinding
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.VideoManager
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A course for sale, opened by its id from the course lists, the home page, search, orders and
 * messages: its home tab, which its other tabs share the course with through the view model.
 */
@AndroidEntryPoint
class CourseDetailActivity : Hilt_CourseDetailActivity<ActivityCourseParticularBinding>() {
    @Inject
    lateinit var shoppingCarQueryActionImpl: ShoppingCarQueryAction

    /**
     * Activity-scoped, so CourseDetailHomeFragment, which uses activityViewModels with this type,
     * gets this same instance.
     */
    val viewModel: CourseDetailShareViewModel by viewModels()

    override val contentLayoutId: Int get() = R.layout.activity_course_particular

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the fragment is added. A missing extra passes null.
        viewModel.setEntranceTypeVar(intent.getStringExtra(KEY_PAGE_FROM))
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would rebuild the home tab and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flCourseDetail, CourseDetailHomeFragment.newInstance(intent.getStringExtra(KEY_COURSE_ID)))
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video player once the page is destroyed, so playback does not outlive it.
        VideoManager.releaseAllVideos()
    }

    companion object {
        /**
         * The home fragment's argument key uses the same string, but as a separate constant.
         */
        const val KEY_COURSE_ID = "courseId"
        const val KEY_PAGE_FROM = "pageFrom"
        /**
         * Only launchBook sets this extra, and always to true.
         */
        const val KEY_IS_BOOK = "isBook"

        /** The same launch, for callers that hold it as a value. */
        @JvmField
        val launcher = Launcher()

        /**
         * JvmOverloads gives Java callers a two-argument start with pageFrom null.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, courseId: String?, pageFrom: String? = null) {
            context.startActivity(intent(context, courseId, pageFrom))
        }

        /**
         * Same as start under another name.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, courseId: String?, pageFrom: String? = null) = start(context, courseId, pageFrom)

        /** A book is a course of type BOOK; its page is the same. */
        @JvmStatic
        fun launchBook(context: Context, courseId: String?, pageFrom: String?) {
            context.startActivity(intent(context, courseId, pageFrom).putExtra(KEY_IS_BOOK, true))
        }

        @JvmStatic
        fun startWithFlags(context: Context, courseId: String?, flags: Int, pageFrom: String?) {
            // The flags are added to, not replacing, the intent's own. For example,
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the page.
            context.startActivity(intent(context, courseId, pageFrom).addFlags(flags))
        }

        /**
         * courseId and pageFrom may be null; putExtra stores the null and readers get null back.
         */
        private fun intent(context: Context, courseId: String?, pageFrom: String?) =
            Intent(context, CourseDetailActivity::class.java).putExtra(KEY_COURSE_ID, courseId).putExtra(KEY_PAGE_FROM, pageFrom)
    }

    class Launcher {
        /**
         * Forwards to the companion start with the course id and origin.
         */
        fun start(context: Context, courseId: String?, promotionId: String?, pageFrom: String?) =
            CourseDetailActivity.start(context, courseId, pageFrom)
    }
}
