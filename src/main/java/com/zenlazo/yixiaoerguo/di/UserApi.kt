/*
 * Retrofit interface that POSTs a caller-built body to the quick-login endpoint and emits the user
 * wrapped in BaseEntity as an Observable.
 */
package com.zenlazo.yixiaoerguo.di

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface UserApi {
    @POST("api/users/login/quickly")
    fun quickLogin(@Body body: RequestBody): Observable<BaseEntity<UserEntity>>
}
