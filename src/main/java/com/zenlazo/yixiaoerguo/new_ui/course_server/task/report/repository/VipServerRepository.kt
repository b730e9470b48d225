/*
 * Turns each CourseApiService call into a cold Flow that emits one Resource per collection. Each
 * function awaits the call, unwraps the BaseEntity into an object or a list, and emits Success or
 * Failure. Any exception thrown while the request runs or is unwrapped becomes a Failure that
 * carries that exception. flowOn(Dispatchers.IO) moves the request and the unwrapping off the
 * collector's dispatcher. Nothing is sent until the flow is collected, and each new collection
 * sends the request again.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.repository

import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_beans.vip_server.BarReportInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.GreetingInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndChildTask
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndInfo
import com.zenlazo.yixiaoerguo.new_beans.vip_server.HighEndReportInfo
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VipServerRepository @Inject constructor(private val api:CourseApiService){

    fun fetchHighEndInfo(bookId:String):Flow<Resource<HighEndInfo>> = flow {
        try {
            val entity: BaseEntity<HighEndInfo> = api.fetchHighEndTasks(bookId).await()
            // The data is read before isSuccess is checked, and it is dropped when the response
            // reports failure.
            val responseResult = entity.getObjectData(HighEndInfo::class.java)
            if (!entity.isSuccess){
                // Wrapping the server's code and message in a ServerException lets the collector
                // tell a server-side rejection apart from a thrown exception.
                emit(Resource.Failure(ServerException(entity.code,entity.message)))
            }else{
                emit(Resource.Success(responseResult))
            }
        }catch (ex:Exception){
            // The failure carries the caught exception itself, so it is never null here.
            emit(Resource.Failure(ex))
        }

    }.flowOn(Dispatchers.IO)


    fun fetchHighEndReportInfo(bookId:String):Flow<Resource<HighEndReportInfo>> = flow {
        try {
            val entity = api.fetchVipReport(bookId).await()
            val responseResult = entity.getObjectData(HighEndReportInfo::class.java)
            if (!entity.isSuccess){
                // Here a server-side failure carries null, so the collector gets no code or
                // message for it.
                emit(Resource.Failure(null))
            }else{
                emit(Resource.Success(responseResult))
            }
        }catch (ex:Exception){
            emit(Resource.Failure(ex))
        }

    }.flowOn(Dispatchers.IO)

    fun fetchTaskGreeting():Flow<Resource<GreetingInfo>> = flow{

        try {
            val entity = api.fetchVipGreetings().await()
            val responseResult = entity.getObjectData(GreetingInfo::class.java)
            if (!entity.isSuccess){
                // As in fetchHighEndReportInfo, an unsuccessful response gives a Failure with no
                // cause.
                emit(Resource.Failure(null))
            }else{
                emit(Resource.Success(responseResult))
            }
        }catch (ex:Exception){
            emit(Resource.Failure(ex))
        }

    }.flowOn(Dispatchers.IO)

    /**
     * The caller's map is passed to the API as given, so the caller builds every parameter.
     */
    fun fetchTaskProgressCount(map: HashMap<String,Any>):Flow<Resource<List<BarReportInfo>>> = flow{

        try {
            val entity = api.fetchVipProgressCount(map).await()
            // getArrayData is used because this endpoint returns a list.
            val responseResult = entity.getArrayData(BarReportInfo::class.java)
            if (!entity.isSuccess){
                emit(Resource.Failure(null))
            }else{
                emit(Resource.Success(responseResult))
            }
        }catch (ex:Exception){
            emit(Resource.Failure(ex))
        }

    }.flowOn(Dispatchers.IO)

    fun fetchTaskProgressCountComp(map:HashMap<String,Any>):Flow<Resource<List<HighEndChildTask>>> = flow {

        try {
            val entity = api.fetchVipTaskProgressDetails(map).await()
            val responseResult = entity.getArrayData(HighEndChildTask::class.java)
            // Unlike fetchTaskProgressCount, a null list also counts as failure, so a Success from
            // this function always holds a non-null list.
            if (!entity.isSuccess || responseResult == null){
                emit(Resource.Failure(null))
            }else{
                emit(Resource.Success(responseResult))
            }

        }catch (ex:Exception){
            emit(Resource.Failure(ex))
        }

    }.flowOn(Dispatchers.IO)

    fun startTask(bookId:String):Flow<Resource<Any>> = flow {

        try {
            // bookId goes in the request body here, not as a plain argument;
            // RequestBodyFactory.mapJsonBody builds that body from this one-entry map.
            val map = HashMap<String,Any>()
            map["bookId"] = bookId
            val requestBody = RequestBodyFactory.mapJsonBody(map)
            val entity = api.startVipTasks(requestBody).await()
            if (!entity.isSuccess){
                emit(Resource.Failure(ServerException(entity.code,entity.message)))
            }else{
                // The response data is not read, and Success carries the constant true.
                emit(Resource.Success(true))
            }
        }catch (ex:Exception){
            emit(Resource.Failure(ex))
        }

    }.flowOn(Dispatchers.IO)

}
