/*
 * Loads college addresses from the repository, converts them to filter models and publishes them
 * through LiveData for observers. A call to fetchCollegeAddressList collects the repository flow
 * in viewModelScope, and only successful results are mapped and posted. Callers may pass hooks
 * that run when the flow starts and when it ends.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeAddressList
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.AiAddressFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.mapper.AiAddress2AiAddressFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeFilterRepository
import com.zenlazo.yixiaoerguo.result.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class AiCollegeAreaViewModel @Inject constructor(
    private val repository: CollegeFilterRepository,
) : ViewModel() {

    private val addressListLiveData: MutableLiveData<List<AiAddressFilterModel>> = MutableLiveData()
    /**
     * Read-only view of the private mutable list, so only this ViewModel can post new values.
     */
    public val _AddressListLiveData: LiveData<List<AiAddressFilterModel>> = addressListLiveData

    private val addressMapper = AiAddress2AiAddressFilterModel()

    fun fetchCollegeAddressList(
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
    ) {
        // The same fixed query is sent on every call: page 1, length 50, countTotal true.
        val queryParams: MutableMap<String, Any> = mutableMapOf(
            "countTotal" to true,
            "page" to 1,
            "length" to 50
        )
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // onCompletion also fires on error or cancellation. Results that are not Success are
            // ignored, so the LiveData keeps its last value.
            repository.fetchCollegeAddressList(
                queryParams
            )
                .onStart { onStart?.invoke() }
                .onCompletion { onCompletion?.invoke() }
                .collect { result ->
                    if (result is Resource.Success) {
                        val addressList = result.data
                        // 转换 CollegeAddressList 为 List<AiAddressFilterModel>
                        addressListLiveData.postValue(convertToFilterModels(addressList))
                    }
                }
        }
    }

    /**
     * A null argument or a null inner list gives an empty list, never null. Three addresses give
     * three models in the same order.
     */
    public fun convertToFilterModels(addressList: CollegeAddressList?): List<AiAddressFilterModel> {
        val filterModels = mutableListOf<AiAddressFilterModel>()
        addressList?.let { list ->
            list.list?.forEach { collegeAddress ->
                filterModels.add(addressMapper.map(collegeAddress))
            }
        }
        return filterModels
    }
}
