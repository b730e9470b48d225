/*
 * Keeps page-number paging state for a list screen and turns each load or refresh outcome into one
 * LoadRefreshResult published through LiveData. A caller first runs fillQueryParams to reset or
 * keep the page and fill the shared query map, sends the request itself, then reports back through
 * dealLoadRefreshSuccess or onLoadRefreshFailed. The page index, timestamp and total are shared
 * across these calls: the first page's response supplies timestamp and total, and requests for
 * later pages send them back. Subclasses can override convertEntities to reshape items before they
 * are published.
 */
package com.zenlazo.yixiaoerguo.core.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenlazo.yixiaoerguo.new_beans.college_repos.BaseListBean
import com.zenlazo.yixiaoerguo.new_enum.LoadRefreshResultState
import com.zenlazo.yixiaoerguo.result.Event

import java.util.LinkedHashMap

open class PagedListViewModel<T : BaseListBean<E>, E> : BaseViewModel() {

    private val queryStartPage = 1

    private var queryPageIndex: Int = 1

    /**
     * Set only from a first-page response and resent with every later page request; nullable
     * because the response values are copied in as they are.
     */
    private var timestamp: Long? = 0L

    private var total: Int? = 0

    /**
     * Public and mutable, so callers can add their own keys; fillQueryParams only touches the
     * page, timestamp and total entries.
     */
    val loadRefreshQuesMap: MutableMap<String, Any> = LinkedHashMap()

    private val mutableLoadRefreshUiState: MutableLiveData<LoadRefreshResult<List<E>>> = MutableLiveData()

    private var mutableNeedResetCanLoadMore: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private fun buildLoadRefreshUiState(
        loadRefreshResultState: String? = null,
        loadRefreshResultData: List<E>? = null,
        failureThrowable: Throwable? = null,
        isShowEmptyView: Boolean = false
    ): LoadRefreshResult<List<E>> {
        return LoadRefreshResult(loadRefreshResultState, loadRefreshResultData, failureThrowable, isShowEmptyView)
    }

    fun dealLoadRefreshSuccess(
        isRefresh: Boolean = false,
        listBean: T? = null,
        isPreTreatmentData: Boolean = false
    ) {
        listBean?.apply {
            val end = listBean.end
            // Checked before queryPageIndex is incremented below, so this is true only while
            // handling the first page after a refresh.
            if (queryPageIndex == queryStartPage) {
                timestamp = listBean.timestamp
                total = listBean.total
            }
            val list = listBean.list
            if (!list.isNullOrEmpty()) {
                val returnList: MutableList<E> = mutableListOf()
                returnList.clear()
                if (isPreTreatmentData) {
                    returnList.addAll(convertEntities(list))
                } else {
                    returnList.addAll(list)
                }
                // The index advances only when a page returned items, so an empty or failed page
                // is requested again with the same number. Example: after pages 1 and 2 load, the
                // next request asks for page 3.
                queryPageIndex++
                if (isRefresh) {
                    if (end) {
                        mutableLoadRefreshUiState.value =
                            buildLoadRefreshUiState(LoadRefreshResultState.RefreshSuccessAndEnd.value, returnList)
                    } else {
                        mutableLoadRefreshUiState.value =
                            buildLoadRefreshUiState(LoadRefreshResultState.RefreshSuccess.value, returnList)
                    }
                } else {
                    if (end) {
                        mutableLoadRefreshUiState.value =
                            buildLoadRefreshUiState(LoadRefreshResultState.LoadMoreSuccessAndEnd.value, returnList)
                    } else {
                        mutableLoadRefreshUiState.value =
                            buildLoadRefreshUiState(LoadRefreshResultState.LoadMoreSuccess.value, returnList)
                    }
                }
            } else {
                mutableLoadRefreshUiState.value = doWithoutData(isRefresh, end)
            }
        } ?: run {
            // A null response is handled like an empty page that is not at the end.
            mutableLoadRefreshUiState.value = doWithoutData(isRefresh, false)
        }
    }

    fun onLoadRefreshFailed(isRefresh: Boolean, throwable: Throwable?) {
        mutableLoadRefreshUiState.value = doWithoutData(isRefresh, false, throwable)
    }

    // On the first page the empty view is shown; on later pages only the load-more state changes.
    fun doWithoutData(
        isRefresh: Boolean = false,
        isEnd: Boolean = false,
        throwable: Throwable? = null
    ): LoadRefreshResult<List<E>> {
        // Still at the start page means nothing has loaded since the last reset, so the empty view
        // is shown and isEnd is ignored.
        return if (queryPageIndex == queryStartPage) {
            if (isRefresh) {
                buildLoadRefreshUiState(LoadRefreshResultState.RefreshFailedAndEnd.value, null, throwable, true)
            } else {
                // A load-more on an empty first page also ends loading and shows the empty view.
                buildLoadRefreshUiState(LoadRefreshResultState.LoadMoreFailedAndEnd.value, null, throwable, true)
            }
        } else {
            if (isEnd) {
                buildLoadRefreshUiState(LoadRefreshResultState.LoadMoreFailedAndEnd.value, null, throwable)
            } else {
                buildLoadRefreshUiState(LoadRefreshResultState.LoadMoreFailed.value, null, throwable)
            }
        }
    }

    fun resetCanLoadMore() {
        // Like the state setter above, this uses the value setter, so it has to be called on the
        // main thread.
        mutableNeedResetCanLoadMore.value = Event(true)
    }

    val loadRefreshUiState: LiveData<LoadRefreshResult<List<E>>>
        get() = mutableLoadRefreshUiState

    val needResetCanLoadMore: LiveData<Event<Boolean>>
        get() = mutableNeedResetCanLoadMore

    // Paging parameters: timestamp and total are only sent for pages after the first one.
    fun fillQueryParams(isRefresh: Boolean) {

        // A refresh goes back to page 1, so the else branch below drops the timestamp and total
        // from the previous run. Example: at index 3, refresh sends only page=1.
        if (isRefresh) {
            queryPageIndex = queryStartPage
        }

        if (queryPageIndex > queryStartPage) {
            loadRefreshQuesMap["timestamp"] = timestamp ?: 0L
            loadRefreshQuesMap["total"] = total ?: 0
        } else {
            loadRefreshQuesMap.remove("timestamp")
            loadRefreshQuesMap.remove("total")
        }

        loadRefreshQuesMap["page"] = queryPageIndex

    }

    /**
     * The default returns a new list with the same items in the same order; a null input gives an
     * empty list.
     */
    open fun convertEntities(entities: List<E>?): List<E> {
        val data: MutableList<E> = mutableListOf()
        data.clear()
        entities?.let {
            data.addAll(entities)
        }
        return data
    }
}
