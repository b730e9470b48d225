package com.zenlazo.yixiaoerguo.new_ui.learn_plan

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/** The API of a course's learning plan (ApiModule makes it through ApiClient). */
interface LearnPlanRepo {
    /**
     * 学习计划列表
     */
    @GET("/api/courses/learn_plans")
    fun getLearnPlanList(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<Any>>

    /**
     * 每天的计划完成度
     */
    @GET("/api/courses/learn_plans/completions")
    fun getLearnPlanCompInfo(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<Any>>

    /**
     * 修改学习计划
     */
    @PUT("/api/courses/learn_plans")
    fun updateLearnPlanOne(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>,
        @Body body: RequestBody
    ): Deferred<BaseEntity<Any>>

    /**
     * 创建学习计划
     */
    @POST("/api/courses/learn_plans")
    fun createLearnPlanOne(
        @Body body: RequestBody
    ): Deferred<BaseEntity<Any>>

    /**
     * 删除学习计划
     */
    @DELETE("/api/courses/learn_plans")
    fun deleteLearnPlanOne(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): Deferred<BaseEntity<Any>>

    /**
     * 更新学习计划状态
     */
    @PUT("/api/courses/learn_plans/status")
    fun updateLearnPlanStatus(
        @Body body: RequestBody
    ): Deferred<BaseEntity<Any>>
}
