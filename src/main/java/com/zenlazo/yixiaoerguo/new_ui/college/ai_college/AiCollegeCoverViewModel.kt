/*
 * Fetches the AI select count from the college repository inside viewModelScope and reports
 * progress through optional callbacks. onStart fires before collection begins. onCompletion fires
 * when the flow ends, whether it completes, fails or is cancelled.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class AiCollegeCoverViewModel @Inject constructor(
    private val repository: CollegeReposRepository,
) : ViewModel() {

    // 查询 AI 选择次数，回调列表中第一项的值
    fun useAISelectCount(
        onStart: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
        onResult: ((String?) -> Unit)? = null,
    ) {
        // Because the launch is in viewModelScope, clearing the ViewModel cancels the collection,
        // and that cancellation still reaches onCompletion.
        viewModelScope.launch {
            repository.useAISelectCountAsync()
                .onStart {
                    onStart?.invoke()
                }.onCompletion {
                    onCompletion?.invoke()
                }.collectLatest { result ->
                    if (result is Resource.Success) {
                        val list = result.data?.list
                        // A Success with null data, a null list or an empty list makes no onResult
                        // call at all, nor does a Failure, so callers cannot rely on onResult
                        // being called.
                        if (!list.isNullOrEmpty()) {
                            onResult?.invoke(list.first().value)
                        }
                    }
                    if (result is Resource.Failure) {
                       result.exception
                    }
                }
        }
    }
}
