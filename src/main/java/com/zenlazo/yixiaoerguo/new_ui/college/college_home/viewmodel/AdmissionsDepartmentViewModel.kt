/*
 * Loads a college's admitting departments and flattens them into one list for an expandable list.
 * Every department of every returned group becomes a top-level item, and its majors, copied with
 * the majors row type, become its sub items. The loading flag is raised when the flow starts and
 * dropped when it completes. Only a success replaces the published list, so a failure leaves the
 * last list on screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.new_enum.DepartmentItemType
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A college's admitting departments, each with its majors as sub items the list expands.
 */
@HiltViewModel
class AdmissionsDepartmentViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : BaseViewModel() {

    private val departments = MutableLiveData<MutableList<MultiItemEntity>>()

    fun departmentsLiveData(): LiveData<MutableList<MultiItemEntity>> = departments

    fun fetchAdmissionsDepartment(universityId: String?) {
        val map = hashMapOf<String, Any>()
        // A null id sends an empty query with no universityId key at all, rather than a key
        // holding null.
        universityId?.let { map["universityId"] = it }
        viewModelScope.launch {
            repository.fetchAdmissionsDepartment(map)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {
                    if (it is Resource.Success) {
                        val items = mutableListOf<MultiItemEntity>()
                        // Groups are flattened in order, so two groups of 3 and 2 departments give
                        // 5 items. Majors are added only while a department has no sub items, so
                        // the same department objects seen again do not get them twice.
                        it.data?.forEach { bean ->
                            bean.list?.forEach { department ->
                                if (department.subItems.isNullOrEmpty()) department.majors?.forEach { major -> department.addSubItem(major.copy(itemType = DepartmentItemType.MAJORS.value)) }
                                items.add(department)
                            }
                        }
                        // A success with null data still publishes an empty list.
                        departments.value = items
                    }
                }
        }
    }
}
