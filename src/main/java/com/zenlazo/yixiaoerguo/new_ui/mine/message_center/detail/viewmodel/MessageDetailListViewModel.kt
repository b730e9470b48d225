/*
 * Loads one page of a message class's messages through MessageRepository and hands the result to
 * the caller's callbacks. The first page's response timestamp is saved, and every later page sends
 * it back. Each call starts its own coroutine in viewModelScope, so the work is cancelled when the
 * ViewModel is cleared.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageDetailItemData
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageConstants
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data.MessageRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Pages through the messages of one message class. The first page replaces the list, later
 * pages append, and the timestamp of the first page holds the later ones to the same snapshot.
 */
@HiltViewModel
class MessageDetailListViewModel @Inject constructor(private val repository: MessageRepository) : ViewModel() {

    private var messageType = 0
    /**
     * Null until a first-page response succeeds. A failed first page leaves the previous value in
     * place.
     */
    private var timestamp: Long? = null

    fun initMessageType(type: Int) {
        messageType = type
    }

    fun loadMessageList(
        type: Int,
        page: Int,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onNextPage: (Int) -> Unit,
        onEnd: (Boolean) -> Unit,
        onFinish: () -> Unit,
        onData: (List<MessageDetailItemData>?, Boolean) -> Unit
    ) {
        // Any page above MessageConstants.FIRST_PAGE counts as load-more. That single flag decides
        // whether the timestamp is sent and saved, and how onData treats the list.
        val isLoadMore = page > MessageConstants.FIRST_PAGE
        val query = hashMapOf<String, Any>("type" to type, "page" to page, "length" to MessageConstants.DEFAULT_PAGE_NUM)
        // Sent only on load-more, and only once a first page has set it.
        if (isLoadMore) timestamp?.let { query["timestamp"] = it }
        viewModelScope.launch {
            repository.queryMessageDetailList(query)
                .onStart { onStart() }
                .onCompletion {
                    onComplete()
                    onFinish()
                }
                .collect {
                    // Results other than Success reach none of the data callbacks.
                    if (it is Resource.Success) {
                        val data = it.data
                        if (!isLoadMore) timestamp = data.timestamp
                        // The next page number is reported only when this page had items. For
                        // example, loading page 3 with five items calls onNextPage(4), while an
                        // empty page calls nothing.
                        if (!data.list.isNullOrEmpty()) onNextPage(page + 1)
                        onData(data.list, isLoadMore)
                        onEnd(data.end)
                    }
                }
        }
    }
}
