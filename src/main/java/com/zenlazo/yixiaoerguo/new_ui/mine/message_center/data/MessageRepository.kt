/*
 * Each method wraps one MessageApi call in a cold flow that awaits the call, checks isSuccess on
 * the result, and emits a Success with the parsed data or a Failure built from the result's
 * message. Any exception thrown while awaiting or parsing is caught and emitted as a Failure.
 * flowOn(Dispatchers.IO) runs the request and parsing on the IO dispatcher, not the collector's.
 * Nothing is sent until the flow is collected, and each collection sends a new request.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageClassifiesData
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageDetailData
import com.zenlazo.yixiaoerguo.new_beans.mine.message.WeeklyReportData
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageApi
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The injected api is the only state, so separate flows share nothing.
 */
class MessageRepository @Inject constructor(
    val api: MessageApi
) {

    /**查询消息配置信息*/
    fun getMessageConfig(): Flow<Resource<WeeklyReportData>> = flow {
        try {
            val apiCall = api.getMessageConfig()
            val result = apiCall.await()
            // Parsing runs before the isSuccess check, so if parsing throws on a failed response,
            // the caught exception is emitted instead of the server message.
            val data = result.getObjectData(WeeklyReportData::class.java)
            if (result.isSuccess()) emit(Resource.Success(data))
            else emit(Resource.Failure(Throwable(result.getMessage())))
        } catch (e: Exception) {
            // Network and parsing errors become a Failure value, so collectors handle errors the
            // same way as a server-reported failure.
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**查询周报配置信息*/
    fun getWeeklyReport(): Flow<Resource<WeeklyReportData>> = flow {
        try {
            val apiCall = api.getWeeklyReport()
            val result = apiCall.await()
            val data = result.getObjectData(WeeklyReportData::class.java)
            if (result.isSuccess()) emit(Resource.Success(data))
            else emit(Resource.Failure(Throwable(result.getMessage())))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**更新消息配置*/
    fun putMessageConfig(map: HashMap<String, Any>): Flow<Resource<Any>> = flow {
        try {
            // The map is serialized into a JSON request body.
            val request = RequestBodyFactory.mapJsonBody(map)
            val apiCall = api.updateMessageConfig(request)
            val result = apiCall.await()
            // A successful update emits Success(true) and ignores any data the server returned.
            if (result.isSuccess()) emit(Resource.Success(true))
            else emit(Resource.Failure(Throwable(result.getMessage())))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**更新周报配置*/
    fun putWeeklyReport(map: HashMap<String, Any>): Flow<Resource<Any>> = flow {
        try {
            val request = RequestBodyFactory.mapJsonBody(map)
            val apiCall = api.updateWeeklyReport(request)
            val result = apiCall.await()
            if (result.isSuccess()) emit(Resource.Success(true))
            else emit(Resource.Failure(Throwable(result.getMessage())))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**查询消息分类*/
    fun queryMessageClassifies(): Flow<Resource<List<MessageClassifiesData>>> = flow {
        try {
            val apiCall = api.getMessageClassifies()
            val result = apiCall.await()
            // getArrayData parses a list here, where the other queries parse a single object.
            val data = result.getArrayData(MessageClassifiesData::class.java)
            if (result.isSuccess()) emit(Resource.Success(data))
            else emit(Resource.Failure(Throwable(result.getMessage())))
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**查询消息详情列表*/
    fun queryMessageDetailList(map: HashMap<String, Any>): Flow<Resource<MessageDetailData>> = flow {
        try {
            // Unlike the update methods, the map is passed to the api unchanged rather than
            // wrapped in a JSON body.
            val apiCall = api.getMessageDetail(map)
            val result = apiCall.await()
            // Here parsing waits until the result reports success, so a failed response always
            // yields its server message.
            if (result.isSuccess()) {
                val data = result.getObjectData(MessageDetailData::class.java)
                emit(Resource.Success(data))
            } else {
                emit(Resource.Failure(Throwable(result.getMessage())))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
}
