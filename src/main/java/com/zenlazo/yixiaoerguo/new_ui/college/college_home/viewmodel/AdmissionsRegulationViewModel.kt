/*
 * Loads one page of regulations or knowledge articles through the paged-list base. The base fills
 * the shared query map with its paging values, and this class adds the college and the article
 * type. Each success is copied into a fresh BaseListBean before the base's success handler gets
 * it. Failures go to the base's failure handler with the same refresh flag.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.AdmissionsRegulation
import com.zenlazo.yixiaoerguo.new_beans.college_repos.BaseListBean
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A college's admission regulations (or the postgraduate knowledge articles) a page at a time.
 */
@HiltViewModel
class AdmissionsRegulationViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : PagedListViewModel<BaseListBean<AdmissionsRegulation>, AdmissionsRegulation>() {

    /** [universityId] null asks for the knowledge articles that belong to no college. */
    fun fetchRegulation(isRefresh: Boolean, universityId: String?, type: Int) {
        // This call comes first, so the keys below are written into loadRefreshQuesMap after
        // whatever paging values it puts there.
        fillQueryParams(isRefresh)
        // A null id adds no universityId key here.
        universityId?.let { loadRefreshQuesMap["universityId"] = it }
        loadRefreshQuesMap["type"] = type
        viewModelScope.launch {
            repository.fetchRegulationOrKnowledge(loadRefreshQuesMap)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {
                    when (it) {
                        is Resource.Success -> dealLoadRefreshSuccess(isRefresh, it.data?.let { page ->
                            BaseListBean<AdmissionsRegulation>().apply {
                                end = page.end
                                timestamp = page.timestamp
                                total = page.total
                                list = page.list?.toMutableList()
                            }
                        })
                        is Resource.Failure -> onLoadRefreshFailed(isRefresh, it.exception)
                        else -> {}
                    }
                }
        }
    }
}
