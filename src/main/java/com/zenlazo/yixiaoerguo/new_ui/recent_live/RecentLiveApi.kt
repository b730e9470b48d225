/*
 * Declares a Retrofit GET endpoint that takes its query parameters from the caller's map and
 * returns a Deferred BaseEntity reply.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.new_ui.recent_live.data.RecentlyLiveFo
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RecentLiveApi {
    @GET("/api/app_config/liveRecommend/group")
    fun fetchRecentLive(@QueryMap map: HashMap<String, Any>): Deferred<BaseEntity<RecentlyLiveFo>>
}
