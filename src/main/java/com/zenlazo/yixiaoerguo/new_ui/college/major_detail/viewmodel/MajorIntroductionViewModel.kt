/*
 * Loads one major's introduction for the detail screen. loadIntroduction asks the repository with
 * the major id under the "id" key, sets the base class's loading flag while the flow runs, and
 * publishes only a successful, non-null result to introduction.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.BaseViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorIntroduction
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class MajorIntroductionViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : BaseViewModel() {

    val introduction = MutableLiveData<MajorIntroduction>()

    fun loadIntroduction(majorId: String) {
        viewModelScope.launch {
            repository.fetchMajorIntroduction(mapOf("id" to majorId))
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collectLatest { if (it is Resource.Success) it.data?.let { data -> introduction.value = data } }
        }
    }
}
