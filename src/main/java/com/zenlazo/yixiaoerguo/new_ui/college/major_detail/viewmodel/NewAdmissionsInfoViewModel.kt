/*
 * Loads paged major research records and publishes each response as a MajorResearchVo through
 * LiveData, tagged with the load type so the observer can tell a refresh from an append. pageNum
 * is the only paging state: a refresh resets it and each successful page advances it. Optional
 * hooks run around the request.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorResearchVo
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NewMajorYearFilterInfoVo
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class NewAdmissionsInfoViewModel @Inject constructor(val repository: CollegeReposRepository) :
    ViewModel() {

    private val newMajorResearchLiveData = MutableLiveData<MajorResearchVo>()

    /**
     * Exposes the same instance as newMajorResearchLiveData, so observers get every posted value,
     * though its type stays mutable.
     */
    val _NewMajorResearchLiveData: MutableLiveData<MajorResearchVo> =
        newMajorResearchLiveData
    private var pageNum = 1

    fun fetchMajorsResearch(
        majorId: String?, year: String?, type: RefreshOrLoadType,
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        // Only a refresh rewinds paging; any other type continues from the page left by the last
        // success.
        if (type == RefreshOrLoadType.REFRESH) {
            pageNum = 1
        }
        val requestBody = HashMap<String, Any>()
        // A null majorId or year is left out of the body rather than sent as null.
        if (majorId != null) {
            requestBody["majorId"] = majorId
        }
        if (year != null) {
            requestBody["year"] = year
        }
        requestBody["countTotal"] = true;
        requestBody["page"] = pageNum;
        requestBody["length"] = 20;

        viewModelScope.launch {
            repository.fetchMajorsResearch(requestBody).onStart {
                onStart?.invoke()
            }.onCompletion {
                onCompletion?.invoke()
            }.collectLatest { result ->
                if (result is Resource.Success) {
                    val bean = result.data
                    // Advanced only on success, so a failed request retries the same page: after a
                    // successful refresh pageNum is 2, and the next non-refresh call requests page
                    // 2.
                    pageNum++
                    val majorResearchVo = MajorResearchVo()
                    majorResearchVo.loadType = type
                    majorResearchVo.majorResearchs = bean?.list
                    majorResearchVo.end = bean?.end
                    majorResearchVo.totalLength = bean?.total
                    newMajorResearchLiveData.postValue(majorResearchVo)
                }
                if (result is Resource.Failure) {
                    // on failure only the load type is reported, so the page can end its refresh/load state
                    val majorResearchVo = MajorResearchVo()
                    majorResearchVo.loadType = type
                    newMajorResearchLiveData.postValue(majorResearchVo)
                }
            }
        }
    }

    /**
     * Changes each item in place; a null list does nothing.
     */
    fun deselectAllYears(years: List<NewMajorYearFilterInfoVo>?) {
        years?.forEach { yearVo -> yearVo.select = false }
    }
}
