/*
 * Turns paged server responses into refresh and load-more UI states for a list screen. Before each
 * request, callers call updateRequestParams, which writes the page number into loadRefreshQuesMap;
 * from the second page on, it also writes the first page's timestamp and total. Callers then
 * report the outcome through postSuccess or postFailure. postSuccess maps entities with the
 * subclass's convertEntities and publishes one of four success states. Empty lists, null beans and
 * errors go through buildLoadRefreshFailure. The shared queryPageIndex cursor links how requests
 * are built to how their results are classified.
 */
package com.zenlazo.yixiaoerguo.core.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlazo.yixiaoerguo.result.Event
import com.zenlazo.yixiaoerguo.new_beans.college_repos.BaseListBean
import com.zenlazo.yixiaoerguo.new_enum.LoadRefreshResultState

/**
 * @Desc:    列表界面ViewModel基类 - 数据消费与刷新状态处理
 *          T       泛型1 响应体/解析数据类
 *          E       泛型2 T的数据列表中具体数据对象
 *          M       泛型3 列表项关联的数据模型类
 */
abstract class BaseListViewModel<T : BaseListBean<E>, E, M> : BaseViewModel() {

    /** 开始分页页的序号 */
    private val queryStartPage = 1

    /** 查询的分页页序号 */
    private var queryPageIndex = queryStartPage

    /** 首页返回的时间戳，翻页时带入请求 */
    private var timestamp: Long? = 0

    /** 服务端返回的数据总条数 */
    private var total: Int? = 0

    /** 请求参数 Map */
    val loadRefreshQuesMap: MutableMap<String, Any> = mutableMapOf()

    // 刷新/加载更多状态 流（暴露给 UI 层订阅）
    private val mutableLoadRefreshUiState =
        MutableLiveData<LoadRefreshResult<List<M>>>()
    /**
     * Read-only view for the UI; it holds only the latest LoadRefreshResult, since each report
     * overwrites the previous value.
     */
    val loadRefreshUiState: LiveData<LoadRefreshResult<List<M>>>
        get() = mutableLoadRefreshUiState

    // 通知 View 层重置上拉加载
    private var mutableNeedResetCanLoadMore = MutableLiveData<Event<Boolean>>()
    /**
     * Set only by requestResetCanLoadMore, which always posts Event(true).
     */
    val needResetCanLoadMore: LiveData<Event<Boolean>>
        get() = mutableNeedResetCanLoadMore

    /**
     * 将参数组装为 UI 状态
     */
    private fun buildLoadRefreshUiState(
        status: String? = null,
        data: List<M>? = null,
        throwable: Throwable? = null,
        isLoadRefreshFailedAndEnd: Boolean = false // 是否第一页时直接就失败
    ): LoadRefreshResult<List<M>> {
        // Success states built here keep throwable null and the flag false; only first-page
        // failures from buildLoadRefreshFailure set the flag to true.
        return LoadRefreshResult(
            status,
            data,
            throwable,
            isLoadRefreshFailedAndEnd
        )
    }

    /**
     * 抽象转换函数
     *  子类必须实现，将数据实体 E 映射为界面显示的模型 M
     */
    abstract fun convertEntities(sourceEntities: List<E>?): List<M>

    /**
     * 外部向 VM 报异常的公开口
     */
    fun postFailure(
        isRefresh: Boolean,
        throwable: Throwable?
    ) {
        // isEnd 固定为 false，由工厂决定具体的 Failed 分支
        mutableLoadRefreshUiState.value =
            buildLoadRefreshFailure(
                isRefresh,
                isEnd = false,
                throwable
            )
    }

    /**
     * 核心方法：接收 bean 数据，根据加载状态进行分发与状态打包
     */
    fun postSuccess(
        isRefresh: Boolean,
        bean: T?
    ) {
        // Results are published through LiveData.setValue, so postSuccess, postFailure and
        // requestResetCanLoadMore must run on the main thread.
        if (bean != null) {
            // 解析出分页游标数据
            val end = bean.end

            // Timestamp and total are captured only while the cursor is on page 1, so later pages
            // resend that snapshot. An empty first page leaves the cursor at 1, so the next
            // response is still treated as the first page.
            if (queryPageIndex == queryStartPage) {
                timestamp = bean.timestamp
                total = bean.total
            }

            // 如果获取到列表数据，并且不为空
            if (!bean.list.isNullOrEmpty()) {
                // 转换数据
                val convertedData = convertEntities(bean.list)
                // 推进游标，为下一次加载做准备
                queryPageIndex++

                if (isRefresh) {
                    // 刷新
                    if (end) {
                        // 到达尾页，刷新成功且结束
                        mutableLoadRefreshUiState.value =
                            buildLoadRefreshUiState(
                                LoadRefreshResultState.RefreshSuccessAndEnd.value,
                                convertedData
                            )
                    } else {
                        // 普通刷新成功
                        mutableLoadRefreshUiState.value =
                            buildLoadRefreshUiState(LoadRefreshResultState.RefreshSuccess.value, convertedData)
                    }
                } else {
                    // 追加加载
                    if (end) {
                        // 到底部了
                        mutableLoadRefreshUiState.value =
                            buildLoadRefreshUiState(
                                LoadRefreshResultState.LoadMoreSuccessAndEnd.value,
                                convertedData
                            )
                    } else {
                        // 还可以继续翻页
                        mutableLoadRefreshUiState.value =
                            buildLoadRefreshUiState(LoadRefreshResultState.LoadMoreSuccess.value, convertedData)
                    }
                }
            } else {
                // Bean 非空，但是数据 List 是 null 或者 empty 的场景
                mutableLoadRefreshUiState.value =
                    buildLoadRefreshFailure(isRefresh, end, null)
            }
        } else {
            // Bean 为 null：不带异常信息，isEnd=false
            mutableLoadRefreshUiState.value = buildLoadRefreshFailure(isRefresh)
        }
    }

    /**
     * 失败状态构建
     * 根据是否第一页进行分流
     */
    fun buildLoadRefreshFailure(
        isRefresh: Boolean = false,
        isEnd: Boolean = false,
        throwable: Throwable? = null
    ): LoadRefreshResult<List<M>> {
        // The branch depends on the cursor, not only on isRefresh. For example, once page 1 has
        // arrived with data the index is 2, so a later failure with isEnd false gives
        // LoadMoreFailed. A failure before any page has loaded gives RefreshFailedAndEnd or
        // LoadMoreFailedAndEnd with the flag set to true.
        return if (queryPageIndex == queryStartPage) {
            // 仍在查询第 1 页
            if (isRefresh) {
                // 刷新失败
                buildLoadRefreshUiState(
                    LoadRefreshResultState.RefreshFailedAndEnd.value,
                    throwable = throwable,
                    isLoadRefreshFailedAndEnd = true
                )
            } else {
                // 第一页加载更多失败
                buildLoadRefreshUiState(
                    LoadRefreshResultState.LoadMoreFailedAndEnd.value,
                    throwable = throwable,
                    isLoadRefreshFailedAndEnd = true
                )
            }
        } else {
            // 后续页失败
            if (isEnd) {
                // 加载更多失败且已经到底
                buildLoadRefreshUiState(
                    LoadRefreshResultState.LoadMoreFailedAndEnd.value,
                    throwable = throwable,
                    isLoadRefreshFailedAndEnd = false
                )
            } else {
                // 加载更多失败，可继续重试
                buildLoadRefreshUiState(
                    LoadRefreshResultState.LoadMoreFailed.value,
                    throwable = throwable,
                    isLoadRefreshFailedAndEnd = false
                )
            }
        }
    }

    /**
     * 请求重置上拉加载功能
     */
    fun requestResetCanLoadMore() {
        // A new Event object is created on every call, so each request is a distinct value for
        // observers.
        mutableNeedResetCanLoadMore.value = Event(true)
    }

    /**
     * 根据是否刷新将分页参数写入请求 params map 中
     */
    fun updateRequestParams(isRefresh: Boolean) {
        // Load-more keeps the index left by the last non-empty postSuccess, so a page that failed
        // or came back empty is requested again with the same number.
        if (isRefresh) {
            // Rewinding here makes the next postSuccess re-capture timestamp and total.
            queryPageIndex = queryStartPage
        }

        // 第二页及以上时，带入时间戳和总数量
        if (queryPageIndex > queryStartPage) {
            // For example, after page 1 succeeds the index is 2, and the map gets timestamp, total
            // and page=2. A null timestamp is sent as 0L.
            loadRefreshQuesMap["timestamp"] = timestamp ?: 0L
            // A null total is sent as 0.
            loadRefreshQuesMap["total"] = total ?: 0
        } else {
            // 首页时移除旧参数
            loadRefreshQuesMap.remove("timestamp")
            // Removing both keys stops a new first-page request from carrying cursor values from
            // an earlier pass.
            loadRefreshQuesMap.remove("total")
        }

        // 将当前页号写入请求
        loadRefreshQuesMap["page"] = queryPageIndex
    }
}
