/*
 * Shows the colleges a search found, in a refreshable list fed by the shared
 * CollegeSearchViewModel's universityVoLiveData. The base class is handed the live data, views and
 * hooks for replacing rows, appending rows and showing the empty view. This class supplies the
 * FindCollegeAdapter rows, opens a college's home page on tap and asks for further pages with the
 * stored keyword.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.university

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentCollegeListBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.RecyclerViewDataVo
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.CollegeHomePageAct
import com.zenlazo.yixiaoerguo.new_ui.college.find_college.adapter.FindCollegeAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The colleges a search found; scrolling to the end loads the next page of the same search. */
@AndroidEntryPoint
class SearchUniversityListFragment : Hilt_SearchUniversityListFragment<FragmentCollegeListBinding, UniversityBean>() {

    private val searchViewModel: CollegeSearchViewModel by activityViewModels()

    private val adapter = FindCollegeAdapter(R.layout.item_rv_find_college, mutableListOf())

    override fun getLayoutId(): Int = R.layout.fragment_college_list

    override fun getDataLiveData(): MutableLiveData<RecyclerViewDataVo<UniversityBean>> = searchViewModel.universityVoLiveData

    /**
     * A null list becomes a new empty list, so the adapter never receives null.
     */
    override fun showList(list: List<UniversityBean>?) = adapter.setNewData(list?.toMutableList() ?: mutableListOf())

    override fun addData(list: List<UniversityBean>) = adapter.addData(list)

    override fun getRecyclerView(): RecyclerView = mOpenBinding.recyclerView

    override fun getSmartRefreshLayout(): SmartRefreshLayout = mOpenBinding.refreshLayout

    override fun showEmptyView(emptyView: View) = adapter.setEmptyView(emptyView)

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { CollegeHomePageAct.start(requireContext(), it.id) }
        }
        smartRefreshUtils?.setOnLoadMoreListener {
            // Each load-more is a LOAD for the same keyword; null is sent as an empty string.
            searchViewModel.loadUniversities(RefreshOrLoadType.LOAD, searchViewModel.keyword ?: "")
        }
    }
}
