package com.zenlazo.yixiaoerguo.download

/**
 * A paged list: the first page replaces the rows, later pages append to them, and "End" marks
 * the last page.
 */
interface BaseListView<T> : ContextView {

    fun showRefreshData(list: List<T>)

    fun showRefreshDataEnd(list: List<T>)

    fun showMoreData(list: List<T>)

    fun showMoreDataEnd(list: List<T>)

    /** The first page came back empty. */
    fun showEmpty()

    /** Ends a refresh that brought no rows. */
    fun finishRefresh()

    /** A later page came back empty before the last page. */
    fun setNoMoreData()

    /** A later page came back empty at the last page. */
    fun finishLoadMore()
}
