/*
 * Wraps CourseApiService calls as cold Flows for view models. Three one-shot requests each emit a
 * single Resource, Success or Failure, and fetchCourses builds a Paging pager over course lists.
 * Each one-shot flow awaits its service call inside a try block and checks the envelope's
 * isSuccess flag. A failed envelope becomes a ServerException with the server's code and message,
 * and any thrown exception also becomes a Failure. flowOn(Dispatchers.IO) moves the request work
 * off the collector's thread.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_ui.video.cc.adapter.VideoCoursePagingSource
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.video.moudle.AnsEntity
import com.zenlazo.yixiaoerguo.video.moudle.ClocksEntity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VideoRepository @Inject constructor(val service: CourseApiService) {

    fun fetchAns(params: Map<String, Any>): Flow<Resource<AnsEntity>> =
        flow {
            try {
                val enity: BaseEntity<AnsEntity> =
                    service.fetchAnnouncements(params).await()

                // Data is taken before the success check, so an exception thrown here is emitted
                // as that exception rather than as the server's code and message.
                val data = enity.getObjectData(AnsEntity::class.java)

                if (!enity.isSuccess) {
                    emit(Resource.Failure(ServerException(enity.code, enity.message)))
                } else {
                    emit(Resource.Success(data))
                }
            } catch (e: Exception) {
                // The Failure carries the caught exception itself.
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)


    /**
     * Same steps as fetchAns, against the clock-section endpoint.
     */
    fun fetchClock(params: Map<String, Any>): Flow<Resource<ClocksEntity>> =
        flow {
            try {
                val enity: BaseEntity<ClocksEntity> =
                    service.fetchClockSection(params).await()

                val data = enity.getObjectData(ClocksEntity::class.java)

                if (!enity.isSuccess) {
                    emit(Resource.Failure(ServerException(enity.code, enity.message)))
                } else {
                    emit(Resource.Success(data))
                }
            } catch (e: Exception) {
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)


    fun fetchCourses(queryMap: HashMap<String, Any>): Flow<PagingData<CourseEntity.ListBean>> {
        // The factory runs for each new PagingSource, such as after a refresh, and writes length
        // into the caller's own map. With 20 and 5, the next page is requested once the reader is
        // within 5 items of the loaded end, for example at item 15 of the first 20.
        return Pager(
            PagingConfig(
                pageSize = PAGE_SIZE, prefetchDistance = PRE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                queryMap.put("length", PAGE_SIZE)
                VideoCoursePagingSource(
                    service, queryMap
                )
            }
        ).flow

    }

    /**
     * Params go out as a JSON body, and success emits true while ignoring the response data.
     */
    fun setClock(params: HashMap<String, Any>): Flow<Resource<Boolean>> = flow {
        try {
            val enity: BaseEntity<Any> =
                service.recordClock(RequestBodyFactory.mapJsonBody(params)).await()
            if (!enity.isSuccess) {
                emit(Resource.Failure(ServerException(enity.code, enity.message)))
            } else {
                emit(Resource.Success(true))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    companion object {

        private const val PAGE_SIZE = 20
        private const val PRE_SIZE = 5

    }
}
