/*
 * Wraps one call to the recent-live endpoint in a cold Flow, run on Dispatchers.IO, that emits
 * Success with the parsed list or Failure with a ServerException or the caught exception.
 */
package com.zenlazo.yixiaoerguo.new_ui.recent_live

import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_ui.recent_live.data.RecentlyLiveFo
import com.zenlazo.yixiaoerguo.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap
import javax.inject.Inject

class RecentlyLiveRepository @Inject constructor(var recentApi: RecentLiveApi) {

    fun getLiveDataSourceAsync(map: HashMap<String, Any>): Flow<Resource<List<RecentlyLiveFo>?>> = flow {
        try {
            val entity = recentApi.fetchRecentLive(map).await()
            // The list is parsed before isSuccess is checked, so a parse error on a failed reply
            // reaches the catch block rather than becoming a ServerException.
            val list = entity.getArrayData(RecentlyLiveFo::class.java)
            if (entity.isSuccess.not()) {
                emit(Resource.Failure(ServerException(entity.code, entity.message)))
                return@flow
            }
            emit(Resource.Success(list))
        } catch (e: java.lang.Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO) //指定doOnIO的线程

}
