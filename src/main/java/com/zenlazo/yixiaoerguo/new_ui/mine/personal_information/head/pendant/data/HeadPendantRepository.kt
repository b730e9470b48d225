/*
 * Wraps three calls on the injected API in cold flows that only run when collected, on
 * Dispatchers.IO because of flowOn. Each call awaits its response, and then checks isSuccess to
 * choose between Resource.Success and a ServerException built from the response's code and
 * message. Any exception thrown along the way is caught and emitted as Resource.Failure, so
 * collectors receive failures as values. The class holds no state besides the API.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data

import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HeadPendantRepository @Inject constructor(
    private val headPendantReposApi: HeadPendantReposApi
) {
    fun fetchMemberPendantAsync() = flow {
        try {
            val entity = headPendantReposApi.fetchMemberPendantAsync().await()
            // The array is parsed before the success check, so a parse error also ends up in the
            // catch below.
            val arrayData = entity.getArrayData(HeadPendantData::class.java)
            if (entity.isSuccess()) {
                emit(Resource.Success(arrayData))
            } else {
                emit(Resource.Failure(ServerException(entity.getCode(), entity.getMessage())))
            }
        } catch (e: Exception) {
            // The cause is passed on when present; otherwise the exception itself is passed on.
            emit(Resource.Failure(e.cause ?: e))
        }
    }.flowOn(Dispatchers.IO)

    fun fetchMovablePendantAsync() = flow {
        try {
            val entity = headPendantReposApi.fetchMovablePendantAsync().await()
            val objectData = entity.getObjectData(MovablePendantData::class.java)
            if (entity.isSuccess()) {
                // Success can carry null when getObjectData returns null.
                emit(Resource.Success(objectData?.list))
            } else {
                emit(Resource.Failure(ServerException(entity.getCode(), entity.getMessage())))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e.cause ?: e))
        }
    }.flowOn(Dispatchers.IO)

    fun putImageAsync(map: HashMap<String, Any>) = flow {
        try {
            // The map is turned into a JSON body inside the try, so a failure here is also emitted
            // as a Failure.
            val requestBody = RequestBodyFactory.mapJsonBody(map)
            val entity = headPendantReposApi.putImageAsync(requestBody).await()
            if (entity.isSuccess()) {
                emit(Resource.Success(Unit))
            } else {
                emit(Resource.Failure(ServerException(entity.getCode(), entity.getMessage())))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e.cause ?: e))
        }
    }.flowOn(Dispatchers.IO)
}
