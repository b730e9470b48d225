/*
 * Serves the college tab with a paged list of colleges sorted by hotness, run through the
 * paged-list base, and two separate lists of followed colleges and followed majors. The two follow
 * lists are fetched in parallel coroutines, and each only ever holds page 1. Unlike the hot list,
 * they publish an empty list on any non-success result, so a failed fetch clears what was shown.
 * No loading flag is set anywhere in this class.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityListBean
import com.zenlazo.yixiaoerguo.new_enum.FollowItemType
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The college tab: the colleges, hottest first, a page at a time, and the
 * colleges and majors the user follows.
 */
@HiltViewModel
class CollegeReposViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : PagedListViewModel<UniversityListBean, UniversityBean>() {

    private val followColleges = MutableLiveData<List<CollegeMajorFollow>>()

    private val followMajors = MutableLiveData<List<CollegeMajorFollow>>()

    fun followCollegesLiveData(): LiveData<List<CollegeMajorFollow>> = followColleges

    fun followMajorsLiveData(): LiveData<List<CollegeMajorFollow>> = followMajors

    fun fetchHotUniversity(isRefresh: Boolean) {
        fillQueryParams(isRefresh)
        // This is set after fillQueryParams, so the sort key goes out on every page, whether a
        // refresh or a load more.
        loadRefreshQuesMap["sort"] = "hot"
        viewModelScope.launch {
            repository.fetchUniversityList(loadRefreshQuesMap).collect {
                when (it) {
                    is Resource.Success -> dealLoadRefreshSuccess(isRefresh, it.data)
                    is Resource.Failure -> onLoadRefreshFailed(isRefresh, it.exception)
                    else -> {}
                }
            }
        }
    }

    /** The first page of the followed colleges and of the followed majors. */
    fun fetchFollows() {
        // These are two independent launches, so the college and major lists may arrive in either
        // order.
        fetchFollow(FollowItemType.SCHOOL.value, followColleges)
        fetchFollow(FollowItemType.MAJOR.value, followMajors)
    }

    private fun fetchFollow(type: Int, target: MutableLiveData<List<CollegeMajorFollow>>) {
        viewModelScope.launch {
            repository.fetchMajorOrCollegeFollows(mapOf("type" to type, "page" to 1)).collect {
                // Each emission overwrites the value. A success gives its list, or an empty one
                // when data or list is null, and any other result gives an empty list.
                target.value = if (it is Resource.Success) it.data?.list ?: emptyList() else emptyList()
            }
        }
    }
}
