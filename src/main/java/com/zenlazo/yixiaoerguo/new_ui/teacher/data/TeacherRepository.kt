/*
 * Wraps CourseApiService calls for a teacher screen into flows. The share link and teacher intro
 * requests each run in a cold flow on Dispatchers.IO, so every collection sends a new request.
 * Each such flow emits one Resource: Success with the parsed object, Failure with a
 * ServerException built from the response code and message, or Failure holding any thrown
 * exception. Course and evaluation lists go through Pager, whose factory writes teacherId and
 * length into the caller's map before each paging source is built.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity
import com.zenlazo.yixiaoerguo.mine.moudle.ShareLinkEntity
import com.zenlazo.yixiaoerguo.network.ServerException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TeacherRepository @Inject constructor(private val service: CourseApiService) {

    companion object {
        /**
         * Serves as both the Pager page size and the "length" request value, so both describe the
         * same 20 items.
         */
        private const val PAGE_SIZE = 20
        private const val PRE_SIZE = 5
    }

    /**
     * 获取分享链接
     */
    fun fetchShareInfo(map: HashMap<String, Any>): Flow<Resource<ShareLinkEntity>> {
        // flowOn moves the await and parsing onto IO, while values still reach the collector on
        // its own context.
        return flow {
            try {
                val data = service.fetchShareLink(map).await()
                // The body is parsed before isSuccess is checked, so a parse error goes to the
                // catch block, not to ServerException.
                val share = data.getObjectData(ShareLinkEntity::class.java)
                if (!data.isSuccess) {
                    emit(Resource.Failure(ServerException(data.code, data.message)))
                } else {
                    emit(Resource.Success(share))
                }
            } catch (e: Exception) {
                // The failure carries the exception itself.
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 根据老师获取相应的课程表
     */
    fun fetchCoursePages(teacherId: String, map: HashMap<String, Any>): Flow<PagingData<CourseEntity.ListBean>> {
        // The factory runs for each new paging source, such as on refresh, and rewrites the same
        // keys in the caller's map every time.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE, // 每页的加载数量
                prefetchDistance = PRE_SIZE,  // 距离底部还有多远时开始加载下一页
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE // 初始化数据加载数量
            ),
            pagingSourceFactory = {
                map["teacherId"] = teacherId
                map["length"] = PAGE_SIZE
                CoursePagingSource(service, teacherId, map)
            }
        ).flow
    }

    /**
     * 获取老师对应的评论
     */
    fun fetchEvaluatePages(teacherId: String, map: HashMap<String, Any>): Flow<PagingData<EvaluateEntity.ListBean>> {
        // Same setup as course pages, except the first load asks for 10 items while length stays
        // 20.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE, // 每页的加载数量
                prefetchDistance = PRE_SIZE,  // 距离底部还有多远时开始加载下一页
                enablePlaceholders = false,
                initialLoadSize = 10 // 初始化数据加载数量
            ),
            pagingSourceFactory = {
                map["teacherId"] = teacherId
                map["length"] = PAGE_SIZE
                EvaPagingSource(service, teacherId, map)
            }
        ).flow
    }


    /**
     * 获取老师的介绍
     */
    fun fetchTeacherIntro(teacherId: String): Flow<Resource<TeacherInfo>> {
        return flow {
            try {
                val response = service.fetchTeacher(teacherId).await()
                val teacherIntro = response.getObjectData(TeacherInfo::class.java)
                if (!response.isSuccess) {
                    emit(Resource.Failure(ServerException(response.code, response.message)))
                } else {
                    emit(Resource.Success(teacherIntro))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)
    }

}
