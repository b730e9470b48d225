package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The head pendant endpoints: the member and the activity pendants, and saving the chosen one. */
interface HeadPendantReposApi {
    @GET("/api/users/pendants/member")
    fun fetchMemberPendantAsync(): Deferred<BaseEntity<HeadPendantData>>

    @GET("/api/users/pendants/activity")
    fun fetchMovablePendantAsync(): Deferred<BaseEntity<MovablePendantData>>

    @PUT("/api/users/pendants/image")
    fun putImageAsync(@Body body: RequestBody): Deferred<BaseEntity<Any>>
}
