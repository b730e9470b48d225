/*
 * Lists one college's retest score lines, page by page. The university id is read from the
 * arguments on every access and is given to the view model both up front and with each fetch. The
 * first load also asks for the filter options.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.RetestScoreLineBindingBase
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.RetestScoreLineAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.RetestScoreLineViewModel
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import dagger.hilt.android.AndroidEntryPoint

/** The college home's score line tab: the retest score lines of the college's majors, a page at a time. */
@AndroidEntryPoint
class RetestScoreLineFragment : Hilt_RetestScoreLineFragment<RetestScoreLineBindingBase>() {

    private val viewModel: RetestScoreLineViewModel by viewModels()

    /**
     * The row layout is passed in here, unlike the regulation adapter, which fixes its own.
     */
    private val adapter = RetestScoreLineAdapter(R.layout.item_rv_retest_score_line, mutableListOf())

    companion object {
        fun newInstance(universityId: String?) = RetestScoreLineFragment().apply {
            arguments = Bundle().apply { putString("universityId", universityId) }
        }
    }

    /**
     * A missing argument or a null id becomes an empty string.
     */
    private val universityId: String get() = arguments?.getString("universityId") ?: ""

    override fun getLayoutId(): Int = R.layout.frag_retest_score_line

    override fun initView() {
        viewModel.setUniversityId(universityId)
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mOpenBinding.setAdapter(adapter)
        mOpenBinding.setViewModel(viewModel)
        RefreshHelper.create(mOpenBinding.refreshLayout)
            .setOnRefreshListener { viewModel.fetchRetestScoreLine(true, universityId) }
            .setOnLoadMoreListener { viewModel.fetchRetestScoreLine(false, universityId) }
    }

    /**
     * Filter options are requested before the first page, which passes the same true flag a pull
     * to refresh passes.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.fetchRetestScoreFilter(universityId)
        viewModel.fetchRetestScoreLine(true, universityId)
    }
}
