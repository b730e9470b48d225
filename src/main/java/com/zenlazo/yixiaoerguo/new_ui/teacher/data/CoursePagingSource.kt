/*
 * Loads a teacher's courses page by page for the Paging library. Each load writes the page number
 * into the shared request map, calls fetchTeacherCourses and unwraps the response into
 * CourseEntity list items. Failures, including an empty first page, return LoadResult.Error.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.network.ServerException
import java.util.HashMap

private const val PAGE_INDEX = 1

/**
 * 教师课程列表的PagingSource
 */
class CoursePagingSource(
    private val service: CourseApiService,
    private val teacherId: String,
    private val requestMap: HashMap<String, Any>
) : PagingSource<Int, CourseEntity.ListBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseEntity.ListBean> {
        val pageIndex = params.key ?: 1
        // Changes the caller's map in place, so only the page entry differs from one load to the
        // next.
        requestMap["page"] = pageIndex
        return try {
            val entity = service.fetchTeacherCourses(requestMap).await()
            val courseEntity = entity?.getObjectData(CourseEntity::class.java)
            val data = courseEntity!!.list
            // 第一页没有数据时按服务端错误处理
            if (pageIndex == PAGE_INDEX && (data == null || data.isEmpty())) {
                throw ServerException(entity!!.code, entity.message)
            } else {
                // A short page ends paging: with loadSize 20, 20 items give nextKey pageIndex + 1,
                // while 15 items give null.
                LoadResult.Page(
                    data = data!!,
                    prevKey = null,
                    nextKey = if (data.size < params.loadSize) null else pageIndex + 1
                )
            }
        } catch (e: ServerException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    /**
     * Null makes a refresh start again at page 1, through the key default in load.
     */
    override fun getRefreshKey(state: PagingState<Int, CourseEntity.ListBean>): Int? {
        return null
    }
}
