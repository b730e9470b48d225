/*
 * Loads a teacher's evaluations page by page for the Paging library. Each load stores the page
 * number in the shared map, calls fetchTeacherComments and unwraps the response into
 * EvaluateEntity list items. Failures, including an empty first page, return LoadResult.Error.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity
import com.zenlazo.yixiaoerguo.network.ServerException
import java.util.HashMap

private const val PAGE_INDEX = 1

/**
 * 教师评价列表的PagingSource
 */
class EvaPagingSource(
    private val service: CourseApiService,
    private val teacherId: String,
    private val map: HashMap<String, Any>
) : PagingSource<Int, EvaluateEntity.ListBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EvaluateEntity.ListBean> {
        val pageIndex = params.key ?: 1
        return try {
            map["page"] = pageIndex

            val entity = service.fetchTeacherComments(map).await()
            val evaluateEntity = entity?.getObjectData(EvaluateEntity::class.java)
            val data = evaluateEntity!!.list
            // 第一页没有数据时按服务端错误处理
            if (pageIndex == PAGE_INDEX && (data == null || data.isEmpty())) {
                throw ServerException(entity!!.code, entity.message)
            } else {
                // nextKey is null once fewer items than loadSize arrive, for example 7 of 10.
                // prevKey is always null because paging only appends.
                LoadResult.Page(
                    data = data!!,
                    prevKey = null,
                    nextKey = if (data.size < params.loadSize) null else pageIndex + 1
                )
            }
        } catch (e: ServerException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            // Other failures, such as a null response reaching the !! operators, are printed
            // before being returned as an error.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, EvaluateEntity.ListBean>): Int? {
        return null
    }
}
