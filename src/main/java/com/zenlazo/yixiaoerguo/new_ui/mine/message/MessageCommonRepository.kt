/*
 * Wraps the message API's two mark-as-read calls, one for all messages of a type and one for a
 * single message id, as cold flows that run on the IO dispatcher. Each emits Success when the
 * response reports success, and otherwise Failure carrying either the response message or the
 * caught exception.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message

import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MessageCommonRepository @Inject constructor(
   var api: MessageApi
) {

    fun putInformationReadAll(messageType: Int): Flow<Resource<Unit>> = flow {
        try {
            // The request body is built from a map holding only the type key.
            val request = RequestBodyFactory.mapJsonBody(hashMapOf<String, Any>().apply {
                put("type", messageType)
            })
            val response = api.markAllRead(request).await()
            if (response.isSuccess()) {
                emit(Resource.Success(Unit))
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            // Any Exception from the call or await is emitted as a Failure instead of being thrown
            // to the collector.
            emit(Resource.Failure(e))
        }

    }.flowOn(Dispatchers.IO)

    fun putInformationRead(id: String): Flow<Resource<Unit>> = flow {
        try {
            val response = api.markMessageRead(id).await()
            if (response.isSuccess()) {
                emit(Resource.Success(Unit))
            } else {
                emit(Resource.Failure(Throwable(response.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

}
