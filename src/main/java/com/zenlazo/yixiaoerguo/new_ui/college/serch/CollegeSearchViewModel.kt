/*
 * Runs paged keyword searches for universities, majors and adjusted majors, and publishes each
 * page to its own LiveData for a list screen. Each load method stores the keyword, resets the page
 * counter on a refresh, builds a parameter map, cancels any running search and launches a new one
 * in viewModelScope. The three methods share pageNum and searchJob, so starting any search cancels
 * the previous one of any kind and either continues or resets the same counter. Each emitted
 * result first signals that the list should be shown. Only a success advances the page and posts a
 * RecyclerViewDataVo holding the list, the end flag and the load type.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchAdjustMajorBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchAdjustMajorListBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchMajor
import com.zenlazo.yixiaoerguo.new_beans.college_repos.SearchMajorListBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityListBean
import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.RecyclerViewDataVo
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CollegeSearchViewModel @Inject constructor(
    private val repository: CollegeReposRepository,
) : ViewModel() {

    var searchType: CollegeSearchType? = null

    /**
     * Overwritten by every load call with its search key, so it always holds the most recent
     * search term.
     */
    var keyword: String? = null

    /**
     * Posted true on every emission of any search flow, before the result type is checked, so the
     * list is signalled for failures as well as successes.
     */
    private val showListFragmentData = MutableLiveData<Boolean>()
    val showListFragmentLiveData: LiveData<Boolean> get() = showListFragmentData

    val refreshHistoryData = MutableLiveData<String?>()
    val refreshHistoryLiveData: LiveData<String?> get() = refreshHistoryData

    val searchBarTextData = MutableLiveData<String?>()
    val searchBarTextLiveData: LiveData<String?> get() = searchBarTextData


    /**
     * Next page to request, shared by all three searches. It is reset to 1 on REFRESH and
     * incremented after each successful emission, so a refresh sends page 1 and the following load
     * sends page 2.
     */
    private var pageNum = 1

    /**
     * Holds the running search coroutine so that the next load call can cancel it before launching
     * its own.
     */
    private var searchJob: Job? = null


    private val universityVoData = MutableLiveData<RecyclerViewDataVo<UniversityBean>>()

    /**
     * Backed by the private field but typed as MutableLiveData, so callers can also set values on
     * it.
     */
    val universityVoLiveData: MutableLiveData<RecyclerViewDataVo<UniversityBean>> get() = universityVoData


    private val majorVoData = MutableLiveData<RecyclerViewDataVo<SearchMajor>>()

    val majorVoLiveData: MutableLiveData<RecyclerViewDataVo<SearchMajor>> get() = majorVoData


    private val adjustMajorVoData = MutableLiveData<RecyclerViewDataVo<SearchAdjustMajorBean>>()

    val adjustMajorVoLiveData: MutableLiveData<RecyclerViewDataVo<SearchAdjustMajorBean>> get() = adjustMajorVoData


    /**
     * Requests a page of adjusted majors matching searchKey. onStart runs when collection begins,
     * and onCompletion runs when the flow ends, whether it completes normally, fails or is
     * cancelled.
     */
    fun loadAdjustMajors(
        type: RefreshOrLoadType,
        searchKey: String,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
    ) {
        keyword = searchKey

        // Only REFRESH restarts at page 1; any other type reuses the current counter. For example,
        // after two successful pages the next non-refresh call asks for page 3.
        if (type == RefreshOrLoadType.REFRESH) {
            pageNum = 1
        }

        val params = mutableMapOf<String, Any>()


        params["name"] = searchKey
        // Unlike the other two searches, this request sends a fixed type value and no length.
        params["type"] = 1
        params["page"] = pageNum

        // Cancelling first means only the latest search of any kind keeps collecting and posting.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repository.fetchSearchAdjustMajorAsync(params).onStart {
                onStart?.invoke()
            }.onCompletion {

                onCompletion?.invoke()
            }.collect {
                showListFragmentData.postValue(true)
                if (it is Resource.Success) {
                    // A null body still counts as a success: the page advances, and a value object
                    // with null end and list is posted.
                    val data = it.data as SearchAdjustMajorListBean?

                    pageNum++

                    val recyclerViewDataVo = RecyclerViewDataVo<SearchAdjustMajorBean>()
                    recyclerViewDataVo.end = data?.end
                    recyclerViewDataVo.list = data?.list
                    // Carries the request's type, so the observer receives it together with the
                    // page's list and end flag.
                    recyclerViewDataVo.loadType = type

                    adjustMajorVoData.postValue(recyclerViewDataVo)
                }

                if (it is Resource.Failure) {
                    val code: Int? = it.data

                }
            }
        }
    }


    /**
     * Follows the same flow as loadAdjustMajors but requests majors, 50 per page, and posts them
     * to majorVoData.
     */
    fun loadSearchMajors(
        type: RefreshOrLoadType,
        searchKey: String,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
    ) {
        keyword = searchKey

        if (type == RefreshOrLoadType.REFRESH) {
            pageNum = 1
        }

        val params = mutableMapOf<String, Any>()


        params["name"] = searchKey
        params["page"] = pageNum
        // The page size is fixed at 50 entries per request.
        params["length"] = 50

        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repository.fetchSearchMajorsAsync(params).onStart {
                onStart?.invoke()
            }.onCompletion {

                onCompletion?.invoke()
            }.collect {
                showListFragmentData.postValue(true)
                if (it is Resource.Success) {
                    val data = it.data as SearchMajorListBean?

                    pageNum++

                    val recyclerViewDataVo = RecyclerViewDataVo<SearchMajor>()
                    recyclerViewDataVo.end = data?.end
                    recyclerViewDataVo.loadType = type
                    recyclerViewDataVo.list = data?.list

                    majorVoData.postValue(recyclerViewDataVo)
                }

                if (it is Resource.Failure) {
                    val code: Int? = it.data

                }
            }
        }
    }


    /**
     * Follows the same flow for universities, 50 per page, and posts them to universityVoData.
     */
    fun loadUniversities(
        type: RefreshOrLoadType,
        searchKey: String,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
    ) {
        keyword = searchKey

        if (type == RefreshOrLoadType.REFRESH) {
            pageNum = 1
        }

        val params = mutableMapOf<String, Any>()


        params["name"] = searchKey
        params["page"] = pageNum
        params["length"] = 50

        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            repository.fetchUniversityList(params).onStart {
                onStart?.invoke()
            }.onCompletion {

                onCompletion?.invoke()
            }.collect {
                showListFragmentData.postValue(true)
                if (it is Resource.Success) {
                    // The cast assumes the success payload is a UniversityListBean. Its end and
                    // list are copied into the posted value object.
                    val data = it.data as UniversityListBean?

                    pageNum++

                    val recyclerViewDataVo = RecyclerViewDataVo<UniversityBean>()
                    recyclerViewDataVo.end = data?.end
                    recyclerViewDataVo.loadType = type
                    recyclerViewDataVo.list = data?.list

                    universityVoData.postValue(recyclerViewDataVo)
                }

                if (it is Resource.Failure) {
                    val code: Int? = it.data

                }
            }
        }
    }


}
