/*
 * Pages recommended courses: each load writes its page number into the query map, awaits the API,
 * unwraps a CourseEntity and returns its list. Failures become LoadResult.Error, and a refresh
 * always restarts at page 1.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.network.ServerException

class VideoCoursePagingSource(
    val api: CourseApiService,
    val queryMap: HashMap<String, Any>
) :
    PagingSource<Int, CourseEntity.ListBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseEntity.ListBean> {
        return try {
            val pageNum: Int = params.key ?: 1
            // The same map is changed on every load, so this key replaces any page value already
            // in it.
            queryMap.set("page", pageNum)
            val entity = api.fetchRecommendedCourses(queryMap).await()
            val courseEntity: CourseEntity =
                entity?.getObjectData(CourseEntity::class.java) as CourseEntity
            val record: MutableList<CourseEntity.ListBean>? = courseEntity.list
            // An empty first page is reported with the server's code and message
            if (pageNum == 1) {
                // Only page 1 treats an empty list as an error. Later pages may come back empty
                // without failing.
                if (record.isNullOrEmpty()) {
                    throw ServerException(
                        entity!!.code,
                        entity.message
                    )
                }
            }
            // A page shorter than loadSize ends paging. With loadSize 20, 12 records give null,
            // while 20 records on page 3 give key 4.
            val nextPage: Int? =
                if (record?.size!! < params.loadSize) null else pageNum + 1
            LoadResult.Page(record, null, nextPage)
        } catch (e: ServerException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CourseEntity.ListBean>): Int? {
        return null
    }
}
