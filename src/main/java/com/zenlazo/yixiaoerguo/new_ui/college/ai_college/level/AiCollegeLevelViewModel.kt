/*
 * Fetches college features from the repository and publishes them as ChoiceItem lists.
 * fetchCollegeFeatureList collects the repository flow in viewModelScope and runs the caller's
 * optional callbacks around it. Each success is mapped by convertToItems and posted to a private
 * MutableLiveData that observers read through exposedCollegeFeatureList; failures call error() and
 * leave the list unchanged.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeFeatureList
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType
import com.zenlazo.yixiaoerguo.new_enum.ViewType
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyItem
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeFilterRepository
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AiCollegeLevelViewModel @Inject constructor(private val repository: CollegeFilterRepository) :
    ViewModel() {

    private val collegeFeatureListLiveData = MutableLiveData<MutableList<ChoiceItem>>()
    val exposedCollegeFeatureList: LiveData<MutableList<ChoiceItem>> = collegeFeatureListLiveData

    /**
     * A null argument or null inner list yields an empty list, not null, so observers still get a
     * value.
     */
    private fun convertToItems(list: CollegeFeatureList?): MutableList<ChoiceItem> {
        return mutableListOf<ChoiceItem>().apply {
            list?.list?.forEach { feature ->
                ClassifyItem().apply {
                    id = feature.id
                    name = feature.name
                }.let {
                    this.add(ChoiceItem(ViewType.ITEM, null, it, false, ChoiceType.LEVEL))
                }
            }
        }
    }

    fun fetchCollegeFeatureList(onStart: (() -> Unit)? = null, onCompletion: (() -> Unit)? = null) {
        // Every call asks for page 1 with length 50; no further pages are requested here.
        val params = mutableMapOf<String, Any>("page" to 1, "length" to 50)
        viewModelScope.launch {
            repository.fetchCollegeFeatureList(params)
                .onStart {
                    onStart?.invoke()
                }
                .onCompletion {
                    // Runs whether the flow completes, fails or is cancelled with viewModelScope,
                    // so it pairs with onStart in each case.
                    onCompletion?.invoke()
                }
                .collectLatest { result ->
                    if (result is Resource.Success) {
                        // postValue allows posting off the main thread; if several posts land
                        // before delivery, only the last reaches observers.
                        collegeFeatureListLiveData.postValue(convertToItems(result.data))
                    }
                    if (result is Resource.Failure) {
                        result.error()
                    }
                }
        }
    }
}
