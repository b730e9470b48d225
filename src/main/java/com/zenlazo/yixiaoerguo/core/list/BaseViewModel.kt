package com.zenlazo.yixiaoerguo.core.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlazo.yixiaoerguo.result.Event

/**
 * ViewModel base of the list and detail screens: a one-shot loading event the screen shows as a
 * spinner, and the result type of a refresh or load-more.
 */
open class BaseViewModel : ViewModel() {

    /**
     * One page result: its [loadRefreshResultState] (a LoadRefreshResultState value), the data,
     * the failure if any, and whether the empty view shows.
     */
    class LoadRefreshResult<T>(
        val loadRefreshResultState: String?,
        val loadRefreshResultData: T?,
        val throwable: Throwable? = null,
        val isShowEmptyView: Boolean = false
    )

    private val loading = MutableLiveData<Event<Boolean>>()

    fun loadingEvent(): LiveData<Event<Boolean>> = loading

    fun setLoading(isLoading: Boolean) {
        loading.postValue(Event(isLoading))
    }

    fun showLoading(isLoading: Boolean) = setLoading(isLoading)
}
