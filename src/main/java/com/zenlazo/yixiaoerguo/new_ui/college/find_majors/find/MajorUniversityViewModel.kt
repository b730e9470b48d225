/*
 * Fetches the colleges for a major from CollegeReposRepository, using the query map that the
 * activity fills, and routes each result to the paging handlers inherited from PagedListViewModel.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find

import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorUniversity
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorUniversityList
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The colleges that admit students to one major, a page at a time. */
@HiltViewModel
class MajorUniversityViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : PagedListViewModel<MajorUniversityList, MajorUniversity>() {

    /**
     * The same isRefresh flag goes to fillQueryParams and to the success or failure handler, so
     * the query and the handling of its answer agree on refresh versus load-more.
     */
    fun fetchMajorUniversityList(isRefresh: Boolean) {
        // Runs before the launch so any change it makes to loadRefreshQuesMap is in place when the
        // repository reads the map.
        fillQueryParams(isRefresh)
        viewModelScope.launch {
            repository.fetchMajorUniversityList(loadRefreshQuesMap)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {
                    // Only Success and Failure are handled; any other Resource is ignored, and the
                    // loading flag wraps the whole collection.
                    when (it) {
                        is Resource.Success -> dealLoadRefreshSuccess(isRefresh, it.data)
                        is Resource.Failure -> onLoadRefreshFailed(isRefresh, it.exception)
                        else -> {}
                    }
                }
        }
    }
}
