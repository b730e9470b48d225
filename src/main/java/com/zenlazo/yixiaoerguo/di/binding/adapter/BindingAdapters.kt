@file:JvmName("BindingAdapters")

package com.zenlazo.yixiaoerguo.di.binding.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenlazo.yixiaoerguo.new_enum.LoadRefreshResultState

/**
 * Puts a page of a load-refresh result into the list: a refresh replaces the rows, a load-more
 * appends them, and a failed load-more leaves them as they are.
 */
@BindingAdapter("adapter", "loadRefreshData", "loadRefreshState", requireAll = false)
fun <T> setLoadRefreshData(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<T, *>?,
    data: List<T>?,
    state: String?
) {
    adapter ?: return
    if (recyclerView.adapter !== adapter) {
        recyclerView.adapter = adapter
    }
    when (state) {
        LoadRefreshResultState.RefreshSuccess.value, LoadRefreshResultState.RefreshSuccessAndEnd.value,
        LoadRefreshResultState.RefreshFailedAndEnd.value -> adapter.setNewData(data?.toMutableList() ?: mutableListOf())
        LoadRefreshResultState.LoadMoreSuccess.value, LoadRefreshResultState.LoadMoreSuccessAndEnd.value ->
            if (!data.isNullOrEmpty()) adapter.addData(data)
    }
}

/**
 * Ends the refresh or load-more that the state reports, and marks the end of the list when the
 * state says there is no more data.
 */
@BindingAdapter("loadRefreshState")
fun setRefreshState(refreshLayout: SmartRefreshLayout, state: String?) {
    when (state) {
        LoadRefreshResultState.RefreshSuccess.value -> {
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(false)
        }
        LoadRefreshResultState.RefreshSuccessAndEnd.value -> refreshLayout.finishRefreshWithNoMoreData()
        LoadRefreshResultState.RefreshFailedAndEnd.value -> refreshLayout.finishRefresh(false)
        LoadRefreshResultState.LoadMoreSuccess.value -> refreshLayout.finishLoadMore()
        LoadRefreshResultState.LoadMoreSuccessAndEnd.value,
        LoadRefreshResultState.LoadMoreFailedAndEnd.value -> refreshLayout.finishLoadMoreWithNoMoreData()
        LoadRefreshResultState.LoadMoreFailed.value -> refreshLayout.finishLoadMore(false)
    }
}
