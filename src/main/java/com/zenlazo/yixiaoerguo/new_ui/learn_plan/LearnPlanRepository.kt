/*
 * Wraps each learning-plan call on the injected LearnPlanRepo in a cold Flow that emits a Resource
 * per collection, so nothing is sent until a collector subscribes. Every method follows the same
 * path: await the response, check isSuccess, then emit Success or a Failure holding a
 * ServerException, while any thrown exception becomes a plain Failure. Read methods return parsed
 * data, and write methods return only a success flag.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan

import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.LearnPlanCompStatusFo
import com.zenlazo.yixiaoerguo.new_ui.learn_plan.data.LearnPlanListFo
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * learnPlanApi is a public var, so it can be swapped after injection, and every flow built after
 * that will use the new instance.
 */
class LearnPlanRepository @Inject constructor(
    var learnPlanApi: LearnPlanRepo
) {
    // 查询学习规划
    fun getLearnPlanList(map: HashMap<String, Any>): Flow<Resource<LearnPlanListFo?>> = flow {
        // The flowOn(Dispatchers.IO) after the block moves this body onto the IO dispatcher, while
        // collectors receive values in their own context.
        try {
            // An exception thrown while awaiting, such as a network error, skips the status check
            // and goes to the catch block.
            val response = learnPlanApi.getLearnPlanList(map).await()
            // Parsing runs before the success check, so a parse error on a failed response is
            // reported as that exception, not as a ServerException.
            val result = response.getObjectData(LearnPlanListFo::class.java)
            if (!response.isSuccess()) {
                // The server's code and message are kept, so callers can tell a rejected request
                // from a transport error.
                emit(Resource.Failure(ServerException(response.code, response.message)))
            } else {
                emit(Resource.Success(result))
            }
        } catch (e: Exception) {
            // The exception itself is passed on, so the failure always carries the error.
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    fun getLearnPlanCompInfo(map: HashMap<String, Any>): Flow<Resource<List<LearnPlanCompStatusFo>>> = flow {
        try {
            val response = learnPlanApi.getLearnPlanCompInfo(map).await()
            // Same flow as getLearnPlanList, except that the payload is read as an array of
            // LearnPlanCompStatusFo.
            val result = response.getArrayData(LearnPlanCompStatusFo::class.java)
            if (!response.isSuccess()) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
            } else {
                emit(Resource.Success(result))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    // 修改学习规划
    fun updateLearnPlanOne(map: HashMap<String, Any>, requestBody: RequestBody): Flow<Resource<Any>> = flow {
        try {
            val response = learnPlanApi.updateLearnPlanOne(map, requestBody).await()
            if (!response.isSuccess()) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
            } else {
                // The response payload is never read, and the true value only signals that the
                // server accepted the change.
                emit(Resource.Success(true))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    // 创建学习规划
    fun createLearnPlanOne(requestBody: RequestBody): Flow<Resource<Any>> = flow {
        try {
            val response = learnPlanApi.createLearnPlanOne(requestBody).await()
            if (!response.isSuccess()) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
            } else {
                emit(Resource.Success(true))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)


    // 删除学习规划
    fun deleteLearnPlanOne(map: HashMap<String, Any>): Flow<Resource<Any>> = flow {
        try {
            val response = learnPlanApi.deleteLearnPlanOne(map).await()
            if (!response.isSuccess()) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
            } else {
                emit(Resource.Success(true))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    // 更新学习规划状态
    fun updateLearnPlanStatus(requestBody: RequestBody): Flow<Resource<Any>> = flow {
        try {
            val response = learnPlanApi.updateLearnPlanStatus(requestBody).await()
            if (!response.isSuccess()) {
                emit(Resource.Failure(ServerException(response.code, response.message)))
            } else {
                emit(Resource.Success(true))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

}
