/*
 * Loads a course's evaluations for Paging by page number, starting at page 1 and only moving
 * forward. Each load writes the page into the query map, calls fetchComments and parses the list.
 * Any exception, including the one raised for an empty first page, becomes LoadResult.Error.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity
import com.zenlazo.yixiaoerguo.network.ServerException
import java.util.HashMap

/**
 * 当前的第几页，当然是从第一页开始
 */
private const val PAGE_INDEX = 1

/** The course's evaluations a page at a time; an empty first page is the server's error. */
class CourseEvaPagingSource(
    private val service: CourseApiService,
    private val courseId: String,
    private val map: HashMap<String, Any>
) : PagingSource<Int, EvaluateEntity.ListBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EvaluateEntity.ListBean> {
        // No key means the initial load, which uses page 1.
        val pageIndex = params.key ?: PAGE_INDEX
        return try {
            // The caller's map is changed in place, so afterwards it holds the last page
            // requested.
            map["page"] = pageIndex
            val entity = service.fetchComments(courseId, map).await()
            val data = entity.getObjectData(EvaluateEntity::class.java)?.list
            if (pageIndex == PAGE_INDEX && data.isNullOrEmpty()) {
                throw ServerException(entity.code, entity.message)
            }
            LoadResult.Page(data = data.orEmpty(), prevKey = null,
                nextKey = if ((data?.size ?: 0) < params.loadSize) null else pageIndex + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, EvaluateEntity.ListBean>): Int? = null
}
