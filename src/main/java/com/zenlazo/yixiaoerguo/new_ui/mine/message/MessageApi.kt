/*
 * Declares the Retrofit endpoints for the user's messages: unread counts, combined message lists,
 * marking messages read, message categories, message and weekly-report settings, and a single
 * system message. Most calls return a coroutine Deferred to be awaited, while observeUnreadCount
 * and getSystemMessage return RxJava 1 Observables for subscriber-based callers. Write calls take
 * a prebuilt RequestBody, so the caller chooses the encoding and content type.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageClassifiesData
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageDetailData
import com.zenlazo.yixiaoerguo.new_beans.mine.message.TxtMsgEntity
import com.zenlazo.yixiaoerguo.new_beans.mine.message.UnreadMsgEntity
import com.zenlazo.yixiaoerguo.new_beans.mine.message.WeeklyReportData
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Paths that begin with a slash resolve against the host root and ignore any path in the base URL.
 * Paths without one, such as the v2 and classifies2 routes, are appended to the base URL's path.
 */
interface MessageApi {
    /*-------------------------未读消息-------------------------*/
    @GET("/api/pushes/information/unread/number")
    fun getUnreadCount(): Deferred<BaseEntity<UnreadMsgEntity>>
    /**
     * Same URL as getUnreadCount, exposed as an Observable for Rx callers. Both return types need
     * their call adapter registered on the Retrofit instance.
     */
    @GET("/api/pushes/information/unread/number")
    fun observeUnreadCount(): rx.Observable<BaseEntity<UnreadMsgEntity>>
    /**
     * 获取综合消息
     */
    @GET("api/pushes/information/v2")
    fun getMessageDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Deferred<BaseEntity<MessageDetailData>>

    /**
     * 标记消息已读
     */
    @PUT("/api/pushes/information/read/{id}")
    fun markMessageRead(@Path("id") id: String): Deferred<BaseEntity<Any>>
    @PUT("/api/pushes/information/read/all")
    fun markAllRead(@Body body: RequestBody): Deferred<BaseEntity<Any>>
    /*-------------------------消息分类-------------------------*/
    @GET("api/pushes/information/classifies2")
    fun getMessageClassifies(): Deferred<BaseEntity<MessageClassifiesData>>
    /*-------------------------消息配置-------------------------*/
    /**
     * 获取周周报配置状态
     */
    @GET("/api/users/message/config")
    fun getMessageConfig(): Deferred<BaseEntity<WeeklyReportData>>
    /**
     * 更新消息配置
     */
    @PUT("/api/users/message/config")
    fun updateMessageConfig(@Body body: RequestBody): Deferred<BaseEntity<Any>>
    @GET("/api/users/message/weekly/report")
    fun getWeeklyReport(): Deferred<BaseEntity<WeeklyReportData>>
    @PUT("/api/users/message/weekly/report")
    fun updateWeeklyReport(@Body body: RequestBody): Deferred<BaseEntity<Any>>
    /*-------------------------系统消息-------------------------*/
    @GET("/api/pushes/information/system/one")
    fun getSystemMessage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): rx.Observable<BaseEntity<TxtMsgEntity>>
}
