/*
 * Lists majors' adjustment places, optionally for one college and a keyword, with pull-to-refresh
 * and paging. The activity writes its filters into the view model's shared query map. It then
 * calls fetchAdjustMajor(true) to start again or fetchAdjustMajor(false) for the next page.
 * Tapping a row opens MajorDetailsAct with the adjustment source, the row's major id and the row's
 * own id.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ActivityCollegeMajorAdjustBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchAdjustMajorBean
import com.zenlazo.yixiaoerguo.new_ui.college.data.ADJUST_SOURCE
import com.zenlazo.yixiaoerguo.new_ui.college.data.UNIVERSITY_ID_KEY
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.MajorDetailsAct
import com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.adjust_major.SearchAdjustMajorListAdapter
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * The adjustment (调剂) places of majors, a page at a time, of one college when a college is given;
 * the search bar's keyword narrows them, and a row opens that place's major details.
 */
@AndroidEntryPoint
class CollegeMajorAdjustAct : Hilt_CollegeMajorAdjustAct<ActivityCollegeMajorAdjustBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, universityId: String?) {
            // The id may be null; then nothing is read back in onCreate and the query map gets no
            // college filter.
            context.startActivity(Intent(context, CollegeMajorAdjustAct::class.java).putExtra(UNIVERSITY_ID_KEY, universityId))
        }
    }

    private val viewModel: CollegeMajorAdjustViewModel by viewModels()

    override val contentLayoutId: Int get() = R.layout.activity_college_major_adjust

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the first fetch at the end of onCreate, so the very first page is
        // already limited to this college.
        intent.getStringExtra(UNIVERSITY_ID_KEY)?.let { viewModel.loadRefreshQuesMap[UNIVERSITY_ID_KEY] = it }
        val adapter = SearchAdjustMajorListAdapter(this)
        adapter.setOnClickListener(object : SearchAdjustMajorListAdapter.OnItemClickListener {
            override fun onItemClick(item: SearchAdjustMajorBean) {
                MajorDetailsAct.start(this@CollegeMajorAdjustAct, ADJUST_SOURCE, item.major?.id, item.id)
            }
        })
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mOpenBinding.setAdapter(adapter)
        mOpenBinding.setViewModel(viewModel)
        mOpenBinding.includedBar.ivBack.setOnClickListener { finish() }
        mOpenBinding.includedBar.searchView.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword stays in the map, so later refreshes and page loads keep using it
                // until another search replaces it. An empty search stores an empty string.
                viewModel.loadRefreshQuesMap["keyword"] = view.text.toString().trim()
                viewModel.fetchAdjustMajor(true)
            }
            // Returning false lets the editor's default handling of the action run too.
            false
        }
        RefreshHelper.create(mOpenBinding.refreshLayout)
            .setOnRefreshListener { viewModel.fetchAdjustMajor(true) }
            .setOnLoadMoreListener { viewModel.fetchAdjustMajor(false) }
        viewModel.fetchAdjustMajor(true)
    }
}
