/*
 * Keeps the filter and paging state for a university's major list, turns it into request
 * parameters, and publishes the results through LiveData. The keyword, study-type and year setters
 * write to one shared filter object and then signal fetchMajorLiveData, which observers can use to
 * start a new fetchAdmissionsMajor. The university id must be set with setUniversityId before
 * fetching, or it is left out of the request. fetchMajorsFilter separately loads the year and
 * major-type choices into their own LiveData.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorFilterCondition
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.UniversityMajorVo
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class AdmissionsMajorViewModel @Inject constructor(private val repository: CollegeReposRepository): ViewModel() {

    private var universityId: String? = null
    /**
     * Shared by the three setters and fetchAdmissionsMajor; a field becomes a request parameter
     * only when it is non-null.
     */
    private val majorFilterCondition = MajorFilterCondition()
    private var performFilterYearValue = 0
    private val fetchMajorLiveData = MutableLiveData<Unit>()
    private var performFilterMasterValue = MasterType.ALL.value
    private var performFilterDisciplinesId = ""

    private val universityMajorVoLiveData = MutableLiveData<UniversityMajorVo>()

    /**
     * Next page to request: reset to 1 on REFRESH and raised by one after each successful
     * response, so later loads continue from the last page fetched.
     */
    private var pageNum = 1
    private var yearFilterLiveData = MutableLiveData<List<Int>>()
    private var majorTypeFilterLiveData = MutableLiveData<List<String>>()

    fun getUniversityId() = universityId

    /**
     * Returned as the read-only LiveData type, so callers are not handed the posting methods.
     */
    fun getMajorTypeFilter() = majorTypeFilterLiveData as LiveData<List<String>>

    fun getYearFilter() = yearFilterLiveData as LiveData<List<Int>>

    fun getFetchMajorLiveDataExposed() = fetchMajorLiveData

    fun getExposedUniversityMajorVoLiveData() = universityMajorVoLiveData


    fun fetchAdmissionsMajor(
        majorId: String? = null,
        type: RefreshOrLoadType,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        // Any other load type keeps the current page; for example, after a refresh and one more
        // successful load, the next load requests page 3.
        if (type == RefreshOrLoadType.REFRESH) {
            pageNum = 1
        }
        // Keys are added only for non-null values, so an unset filter is left out of the request
        // rather than sent empty.
        val params = mutableMapOf<String, Any>()
        getUniversityId()?.let {
            params["universityId"] = it
        }
        majorId?.let {
            params["id"] = it
        }
        majorFilterCondition.year?.let {
            params["year"] = it
        }
        majorFilterCondition.searchKeyword?.let {
            params["name"] = it
        }
        majorFilterCondition.studyType?.let {
            params["majorType"] = it
        }
        // Every request asks for a total count and pages of 20 items.
        params["countTotal"] = true
        params["page"] = pageNum
        params["length"] = 20
        viewModelScope.launch {
            repository.fetchUniversityMajors(params)
                .onStart {
                    onStart?.invoke()
                }
                .catch {
                    // Runs only when the flow throws; a flow that finishes normally never calls
                    // onCompletion.
                    onCompletion?.invoke()
                }
                .collectLatest {
                    // collectLatest cancels handling of an earlier emission if a newer one arrives
                    // before that handling finishes.
                    if (it is Resource.Success) {
                        val data = it.data
                        // The page counter advances only on success, so a failed page is requested
                        // again on the next load.
                        pageNum++
                        UniversityMajorVo().apply {
                            loadType = type
                            universityMajorList = data?.list
                            end = data?.end
                            totalLength = data?.total
                        }.also { universityMajorVoLiveData.postValue(it) }
                        onSuccess?.invoke()
                    }
                    // On failure, only loadType is set, so the observer can still tell whether a
                    // refresh or a load failed.
                    if (it is Resource.Failure) {
                        UniversityMajorVo().apply {
                            loadType = type
                        }.also { universityMajorVoLiveData.postValue(it) }
                    }
                }
        }
    }


    fun fetchMajorsFilter(
        universityId: String,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
    ) {
        val params = hashMapOf<String, Any>()
        params["id"] = universityId
        viewModelScope.launch {
            repository.fetchMajorsFilter(params)
                .onStart {
                    onStart?.invoke()
                }
                .catch {
                    onCompletion?.invoke()
                }
                .collect {
                    if (it is Resource.Success) {
                        val data = it.data
                        // The year and type lists are posted even when null, which clears any
                        // earlier choices.
                        yearFilterLiveData.postValue(data?.years)
                        majorTypeFilterLiveData.postValue(data?.majorTypes)
                    }
                }
        }
    }

    /**
     * postValue hands delivery to the main thread, so several calls made before it runs may reach
     * observers as a single notification.
     */
    fun setSearchKeyword(searchWord: String? = null) {
        majorFilterCondition.searchKeyword = searchWord
        fetchMajorLiveData.postValue(Unit)
    }

    fun setStudyType(studyType: Int? = null) {
        majorFilterCondition.studyType = studyType
        fetchMajorLiveData.postValue(Unit)
    }

    fun setYear(year: String? = null) {
        majorFilterCondition.year = year
        fetchMajorLiveData.postValue(Unit)
    }


    fun setPerformFilterYearValue(value: Int) {
        performFilterYearValue = value
    }

    /**
     * Read through getUniversityId each time fetchAdmissionsMajor builds its parameters.
     */
    fun setUniversityId(id: String?) {
        universityId = id
    }

}
