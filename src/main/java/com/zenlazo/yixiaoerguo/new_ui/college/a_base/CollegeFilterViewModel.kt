/*
 * Loads the options for the college finder's filters and exposes them to observers. Provinces and
 * college levels come from the filter repository, while college types are built locally from
 * UniversityType. fetchFilters starts two independent coroutines, so the two lists may arrive in
 * either order. Only successful results are published, so any other emission leaves the previous
 * value untouched.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeAddress
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeFeature
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeType
import com.zenlazo.yixiaoerguo.new_enum.UniversityType
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeFilterRepository
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The choices of the college finder's filters: the provinces and the college levels as the API
 * gives them, and the college types (UniversityType).
 */
@HiltViewModel
class CollegeFilterViewModel @Inject constructor(
    private val repository: CollegeReposRepository,
    private val filterRepository: CollegeFilterRepository
) : BaseViewModel() {

    private val addresses = MutableLiveData<List<CollegeAddress>>()

    private val levels = MutableLiveData<List<CollegeFeature>>()

    val addressList: LiveData<List<CollegeAddress>> get() = addresses

    val levelList: LiveData<List<CollegeFeature>> get() = levels

    /**
     * Each type's numeric value becomes the string id, so a value of 2 yields id "2". No request
     * is made.
     */
    fun typeList(): List<CollegeType> = UniversityType.values().map { CollegeType(it.value.toString(), it.title) }

    fun fetchFilters() {
        viewModelScope.launch {
            filterRepository.fetchCollegeAddressList(emptyMap()).collect {
                // A success with no data publishes an empty list rather than nothing, so observers
                // still receive a value.
                if (it is Resource.Success) addresses.value = it.data?.list ?: emptyList()
            }
        }
        viewModelScope.launch {
            filterRepository.fetchCollegeFeatureList(emptyMap()).collect {
                if (it is Resource.Success) levels.value = it.data?.list ?: emptyList()
            }
        }
    }
}
