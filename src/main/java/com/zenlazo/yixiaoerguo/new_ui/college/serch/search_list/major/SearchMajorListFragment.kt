/*
 * Shows the majors a search found, in a refreshable list fed by the shared
 * CollegeSearchViewModel's majorVoLiveData. The base class is handed the live data, views and
 * hooks for replacing rows, appending rows and showing the empty view. This class supplies those
 * hooks and the row taps.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.major

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.RefreshListBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorParams
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchMajor
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.RecyclerViewDataVo
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find.MajorUniversityAct
import com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The majors a search found; scrolling to the end loads the next page of the same search. */
@AndroidEntryPoint
class SearchMajorListFragment : Hilt_SearchMajorListFragment<RefreshListBinding, SearchMajor>() {

    private val searchViewModel: CollegeSearchViewModel by activityViewModels()

    private val adapter = SearchMajorListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_college_history

    override fun getDataLiveData(): MutableLiveData<RecyclerViewDataVo<SearchMajor>> = searchViewModel.majorVoLiveData

    /**
     * A null list installs a new empty list, and toMutableList gives the adapter its own copy
     * otherwise.
     */
    override fun showList(list: List<SearchMajor>?) = adapter.setNewData(list?.toMutableList() ?: mutableListOf())

    override fun addData(list: List<SearchMajor>) = adapter.addData(list)

    override fun getRecyclerView(): RecyclerView = mOpenBinding.rvList

    override fun getSmartRefreshLayout(): SmartRefreshLayout = mOpenBinding.srlList

    override fun showEmptyView(emptyView: View) = adapter.setEmptyView(emptyView)

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        adapter.setClickListener(object : SearchMajorListAdapter.OnItemClickListener {
            override fun onItemClick(item: SearchMajor) {
                // discipline and firstDiscipline may be null, and then null names go into
                // MajorParams.
                MajorUniversityAct.start(requireContext(), item.id, MajorParams(item.discipline?.name, item.firstDiscipline?.name,
                    item.master, item.id, item.name, item.code))
            }
        })
        // Each load-more is a LOAD for the keyword stored in the view model; a null keyword is
        // sent as an empty string.
        smartRefreshUtils?.setOnLoadMoreListener {
            searchViewModel.loadSearchMajors(RefreshOrLoadType.LOAD, searchViewModel.keyword ?: "")
        }
    }
}
