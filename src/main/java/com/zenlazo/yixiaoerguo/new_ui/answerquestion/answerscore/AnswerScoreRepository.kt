/*
 * Sends an appraisal through AnswerScoreApi and reports the outcome as a flow that emits one
 * Resource. The request and its await run on Dispatchers.IO. A thrown exception becomes a Failure
 * that carries it, and a reply the server marks as unsuccessful becomes a Failure holding a
 * ServerException built from its code and message.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class AnswerScoreRepository @Inject constructor(val api: AnswerScoreApi){

    fun pushAnswerScore(replayId: String, requestBody: RequestBody) : Flow<Resource<Any>> {
        return flow {
            try {
                val body = api.submitAppraise(replayId, requestBody).await()
                emitResult(Any::class.java, body)
            } catch (e: Exception) {
                // The exception itself is passed on, so its message is kept.
                emit(Resource.Failure(e))
            }
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun <T> FlowCollector<Resource<T>>.emitResult(
        clazz: Class<T>,
        body: BaseEntity<T>
    ) {
        // The data is read before success is checked, so it is also read from failed replies,
        // where it is then dropped.
        val data = body.getObjectData(clazz)
        if (body.isSuccess()) {
            emit(Resource.Success(data))
        } else {
            emit(
                Resource.Failure(
                    ServerException(
                        body.code,
                        body.message
                    )
                )
            )
        }
    }
}
