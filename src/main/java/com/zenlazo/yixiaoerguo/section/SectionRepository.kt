/*
 * Wraps the section-related CourseApiService calls in cold Flows that each emit one Resource,
 * either Success or Failure, with the request running on Dispatchers.IO. Each flow catches
 * exceptions and emits them as Failure, so collectors get a value instead of an error. The
 * play-info and course-list flows also show a toast for connection, JSON parsing and HTTP errors,
 * while the comment flows do not. A request runs only when its flow is collected, and each new
 * collection sends it again.
 */
package com.zenlazo.yixiaoerguo.section

import com.google.gson.JsonSyntaxException
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.new_beans.SectionComment
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import java.net.ConnectException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.adapter.rxjava.HttpException

class SectionRepository @Inject constructor(var api: CourseApiService) {

    fun querySectionPlayInfo(sectionId: String): Flow<Resource<SectionPlayEntity>> = flow {
        try {
            val response = api.fetchSectionInfo(sectionId).await()
            val data = response.getObjectData(SectionPlayEntity::class.java)
            // Success needs both the success flag and a non-null parsed object, so a successful
            // response without a SectionPlayEntity is reported as Failure with the server message.
            if (response.isSuccess && data != null) emit(Resource.Success(data))
            else {
                emit(Resource.Failure(Throwable(response.message)))
                ToastUtils2.e(response.message)
            }
        } catch (e: Exception) {
            // Only these three exception families show a toast; any other Exception is emitted as
            // Failure without one.
            when (e) {
                is ConnectException, is UnknownHostException -> ToastUtils2.e("网络异常，请检查网络")
                is JsonSyntaxException -> ToastUtils2.e("数据解析异常")
                is HttpException -> ToastUtils2.e("HTTP请求异常")
            }
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    fun querySectionComment(sectionId: String): Flow<Resource<SectionComment>> = flow {
        try {
            val response = api.fetchCommentSession(sectionId).await()
            // Only the success flag is checked here, so the parsed data is emitted as it is.
            if (response.isSuccess) {
                val data = response.getObjectData(SectionComment::class.java)
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 查询该小节关联的课程列表（第1页，每页20条）
     */
    fun queryCourseInfo(sectionId: String): Flow<Resource<BaseEntity<CourseEntity>>> {
        // The map is built when queryCourseInfo is called, outside the flow, so every collection
        // sends the same page 1, length 20 request with countTotal set.
        val map = HashMap<String, Any>().apply {
            this["length"] = 20
            this["page"] = 1
            this["sectionId"] = sectionId
            this["countTotal"] = true
        }
        return flow {
            try {
                val response = api.fetchRecommendedCoursesList(map).await()
                // The whole BaseEntity wrapper is emitted without checking its success flag, so a
                // server-side error still reaches the collector as Success.
                emit(Resource.Success(response))
            } catch (e: Exception) {
                when (e) {
                    is ConnectException, is UnknownHostException -> ToastUtils2.e("网络异常，请检查网络")
                    is JsonSyntaxException -> ToastUtils2.e("数据解析异常")
                    is HttpException -> ToastUtils2.e("HTTP请求异常")
                }
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 发送评论
     */
    fun postSectionComment(sectionId: String, score: Int, content: String): Flow<Resource<Any>> = flow {
        try {
            // The body is built inside try, so an exception from building it is also emitted as
            // Failure.
            val map = HashMap<String, Any>().apply {
                this["sectionId"] = sectionId
                this["score"] = score
                this["content"] = content
            }
            val response = api.postComment(RequestBodyFactory.mapJsonBody(map)).await()
            // The response content is dropped, and Success carries only Unit.
            if (response.isSuccess) emit(Resource.Success(Unit))
            else emit(Resource.Failure(Throwable(response.message)))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

}
