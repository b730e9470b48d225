package com.zenlazo.yixiaoerguo.di.viewmodel

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The API of a VIP course's task pages: its service groups, its task chapters and the chapters
 * with their tags (ApiModule makes it through ApiClient).
 */
interface ScheduleRepo {
    @GET("/api/courses/vip/tasks/groups")
    fun getGroupList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<Any>>

    @GET("/api/courses/vip/tasks/chapter")
    fun getTaskChapter(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<Any>>

    @GET("/api/courses/chapters/tags")
    fun getChaptersTags(@Query("bookId") bookId: String?): Deferred<BaseEntity<Any>>
}
