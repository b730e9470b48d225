/*
 * Turns the repository's message-classification flow into LiveData for the UI, and reports start,
 * completion, success and failure through the caller's callbacks.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageClassifiesData
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data.MessageRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class MessageClassifiesListViewModel @Inject constructor(private val repository: MessageRepository) :
        ViewModel() {

    /**
     * The liveData block runs only once the returned LiveData has an active observer, so no
     * callback fires before that.
     */
    fun queryMessageClassifiesList(
            onStart: () -> Unit,
            onComp: () -> Unit,
            onSuc: () -> Unit,
            onFail: () -> Unit
    ): LiveData<List<MessageClassifiesData>> = liveData<List<MessageClassifiesData>> {

        // onStart fires before the first item, and onCompletion fires after the flow ends, whether
        // normally or by exception.
        repository.queryMessageClassifies().onStart { onStart() }.onCompletion { onComp() }.collect {
            // Resource states other than Success and Failure are ignored, and nothing is emitted
            // for them.
            when (it) {
                is Resource.Success -> {
                    emit(it.data)
                    // This runs after emit returns, so the new list is already set on the
                    // LiveData.
                    onSuc()
                }
                is Resource.Failure -> {
                    it.error
                    // On failure nothing is emitted, so observers keep the last list.
                    onFail()
                }
                else -> {}
            }
        }
    }

}
