/*
 * Shows the report on a book as two tabs: a title row built with a CommonNavigator, and a
 * container holding one of two page fragments. Both fragments are created up front from the book
 * id in the intent. Tapping a title moves the indicator and swaps that fragment into the
 * container. The first page is shown on a fresh start.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.HomeTaskReportFragmentBinding
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.ChildBarTaskReportFragment
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.fragment.ChildCircleTaskReportFragment
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView

/**
 * The learner's report on a VIP book: tasks done day by day, and how far each task list is done.
 */
@AndroidEntryPoint
class VipServerReportActivity : Hilt_VipServerReportActivity<HomeTaskReportFragmentBinding>() {
    /**
     * Tab titles. Their order matches the pages list built in onCreate, index for index.
     */
    private val titles = listOf("每日完成", "完成进度")

    override val contentLayoutId: Int get() = R.layout.fragment_home_task_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bookId = intent.getStringExtra(KEY_BOOK_ID) ?: ""
        mOpenBinding.titleText.text = "我的报告"
        // Index 0 is the daily report and index 1 the overall progress. Every tap on a title
        // reuses the instance created here.
        val pages = listOf(ChildBarTaskReportFragment.newInstance(bookId), ChildCircleTaskReportFragment.newInstance(bookId))
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            // Each title selects its own tab because its index is captured in its click listener.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ScaleTransitionPagerTitleView(context)
                title.text = titles[index]
                title.setOnClickListener {
                    mOpenBinding.indicator.onPageSelected(index)
                    supportFragmentManager.beginTransaction().replace(R.id.container, pages[index]).commit()
                }
                return title
            }

            // No indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        mOpenBinding.indicator.navigator = navigator
        // After recreation the restored fragment stays in the container instead of being replaced
        // again.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, pages[0]).commit()
        }
    }

    companion object {
        const val KEY_BOOK_ID = "bookId"

        @JvmStatic
        fun start(activity: Activity, bookId: String) {
            activity.startActivity(Intent(activity, VipServerReportActivity::class.java).putExtra(KEY_BOOK_ID, bookId))
        }
    }
}
