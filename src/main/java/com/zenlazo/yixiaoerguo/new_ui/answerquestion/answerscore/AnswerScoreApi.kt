/*
 * Retrofit endpoint that sends an appraisal for a reply with PUT, putting the reply id in the path
 * and sending the caller's body unchanged.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface AnswerScoreApi {

    @PUT("/api/work_orders/workorders/reply/appraise/{replayId}")
    fun submitAppraise(@Path("replayId") replayId: String, @Body requestBody: RequestBody?): Deferred<BaseEntity<Any>>

}
