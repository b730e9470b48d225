/*
 * Fetches one page of majors' adjustment places using whatever filters are in the inherited query
 * map. It hands the result to the paging base class, which decides whether to replace or append.
 * Loading is shown from the start of the request until its flow completes, whether it succeeds or
 * fails.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.adjust_info

import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchAdjustMajorBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchAdjustMajorListBean
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The adjustment (调剂) places of majors a page at a time; callers put their filters
 * (universityId, year, master, keyword) into loadRefreshQuesMap.
 */
@HiltViewModel
class CollegeMajorAdjustViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : PagedListViewModel<SearchAdjustMajorListBean, SearchAdjustMajorBean>() {

    fun fetchAdjustMajor(isRefresh: Boolean) {
        // Runs before the request is built, so whatever fillQueryParams writes to the query map
        // for this refresh or next page is sent with it.
        fillQueryParams(isRefresh)
        viewModelScope.launch {
            repository.fetchSearchAdjustMajorAsync(loadRefreshQuesMap)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {
                    // Any other Resource state is ignored.
                    when (it) {
                        is Resource.Success -> dealLoadRefreshSuccess(isRefresh, it.data)
                        is Resource.Failure -> onLoadRefreshFailed(isRefresh, it.exception)
                        else -> {}
                    }
                }
        }
    }
}
