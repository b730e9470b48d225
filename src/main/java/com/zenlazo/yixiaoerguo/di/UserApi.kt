package com.zenlazo.yixiaoerguo.di

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity
import n.c0
import retrofit2.http.Body
import retrofit2.http.POST
import t.e

interface UserApi {
    /**
     * The body is posted as is; the reply carries a UserEntity inside BaseEntity.
     */
    @POST("api/users/login/quickly")
    fun quickLogin(@Body body: c0): e<BaseEntity<UserEntity>>
}
