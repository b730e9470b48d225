/*
 * Lists the saved search words of the current search kind and hands a tapped word to the
 * activity's shared CollegeSearchViewModel. The words come from this fragment's own
 * SearchHistoryViewModel. They are read once in initView and again on each refreshHistoryLiveData
 * change.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.history

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentMajorListBinding
import com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

/** The earlier search words of the search's kind, newest first; a tap searches the word again. */
@AndroidEntryPoint
class SearchHistoryFragment : Hilt_SearchHistoryFragment<FragmentMajorListBinding>() {

    private val viewModel: SearchHistoryViewModel by viewModels()

    private val searchViewModel: CollegeSearchViewModel by activityViewModels()

    /**
     * Each word is shown in a plain one-line platform row.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(android.R.id.text1, item)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_major_list

    override fun initView() {
        mOpenBinding.rvMajors.layoutManager = LinearLayoutManager(requireContext())
        mOpenBinding.rvMajors.adapter = adapter
        // A tap only sets the word on the shared view model's searchBarTextData; no search starts
        // from here.
        adapter.setOnItemClickListener { _, _, position -> searchViewModel.searchBarTextData.value = adapter.getItem(position) }
        // The changed value itself is not read; the whole list is reloaded for the current
        // searchType.
        searchViewModel.refreshHistoryLiveData.observe(this) { adapter.setNewData(viewModel.getHistory(searchViewModel.searchType)) }
        adapter.setNewData(viewModel.getHistory(searchViewModel.searchType))
    }
}
