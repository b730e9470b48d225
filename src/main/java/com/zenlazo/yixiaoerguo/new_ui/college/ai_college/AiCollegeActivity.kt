/*
 * Hosts the smart college finder's five pages in one container and shows whichever index the
 * shared AiCollegeViewModel posts. Each step page writes its choice into that view model and posts
 * the next index. The activity records that index as currentPage, so back steps to the previous
 * page and only leaves from the first one. The toolbar is hidden or shown when the view model
 * asks.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.NavHostBindingBase
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area.AiCollegeAreaFragment
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level.AiCollegeLevelFragment
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.major.AiCollegeMajorFragment
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.report.AiCollegeReportFragment
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.score.AiCollegeScoreFragment
import dagger.hilt.android.AndroidEntryPoint
import me.yokeyword.fragmentation.ISupportFragment

/**
 * The smart college finder: one step a page (area, major, college level, score), then the report
 * of the colleges it recommends. A step posts the next page's index to the shared view model;
 * back goes one step back.
 */
@AndroidEntryPoint
class AiCollegeActivity : Hilt_AiCollegeActivity<NavHostBindingBase>() {

    private val viewModel: AiCollegeViewModel by viewModels()

    /**
     * The order is the page index: 0 area, 1 major, 2 level, 3 score, 4 report. The step pages
     * post these numbers directly.
     */
    private val fragments = arrayOf<ISupportFragment>(
        AiCollegeAreaFragment(), AiCollegeMajorFragment(), AiCollegeLevelFragment(),
        AiCollegeScoreFragment(), AiCollegeReportFragment()
    )

    private var currentPage = 0

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AiCollegeActivity::class.java))
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_ai_college

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOpenBinding.toolbar?.let {
            it.toolbar.title = getString(R.string.ai_college_title)
            it.closeImage.setOnClickListener { onBackPressedSupport() }
        }
        showHideFragments(R.id.nav_host, 0, *fragments)
        viewModel._ShowHideFragmentLiveData.observe(this) {
            // An index outside 0..4 is ignored, leaving both the shown page and currentPage
            // unchanged.
            if (it in fragments.indices) {
                currentPage = it
                showFragment(fragments[it])
            }
        }
        viewModel._HideNavigationBar.observe(this) {
            mOpenBinding.toolbar?.root?.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    override fun onBackPressedSupport() {
        if (currentPage > 0) {
            // Back goes through the same observer: from the score page (3) it shows the level page
            // (2) and sets currentPage to 2.
            viewModel.mutableShowHideFragment().value = currentPage - 1
        } else {
            super.onBackPressedSupport()
        }
    }
}
