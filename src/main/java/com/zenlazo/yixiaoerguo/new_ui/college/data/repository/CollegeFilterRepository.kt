/*
 * Wraps two calls on CollegeReposApi in cold flows that emit a Resource to the collector. Each
 * call is awaited, and its body is parsed into a typed list. Success or Failure is then chosen
 * from the response's own flag. Thrown exceptions become Failure instead of reaching the
 * collector.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.repository

import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeAddressList
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeFeatureList
import com.zenlazo.yixiaoerguo.new_ui.college.data.CollegeReposApi
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CollegeFilterRepository @Inject constructor(
    private val collegeReposApi: CollegeReposApi
) {
    /**
     * The map goes as is to the API call. Nothing is requested until the flow is collected.
     */
    fun fetchCollegeAddressList(map: Map<String, Any>) = flow {
        try {
            val entity = collegeReposApi.fetchCollegeAddressListAsync(map).await()
            // Parsing happens before isSuccess is checked, and the result may be null. A null body
            // is still emitted as Success when isSuccess holds.
            val objectData = entity.getObjectData(CollegeAddressList::class.java) as CollegeAddressList?
            if (entity.isSuccess)
                emit(Resource.Success(objectData)) else emit(
                Resource.Failure(
                    ServerException(entity.code, entity.message)
                )
            )
        } catch (e: Exception) {
            // Emits the caught exception's cause, or the exception itself when it has no cause.
            emit(Resource.Failure(e.cause ?: e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Mirrors fetchCollegeAddressList but parses CollegeFeatureList. flowOn runs the await and
     * parsing on the IO dispatcher, while the collector stays in its own context.
     */
    fun fetchCollegeFeatureList(map: Map<String, Any>) = flow {
        try {
            val entity = collegeReposApi.fetchCollegeFeatureListAsync(map).await()
            val objectData = entity.getObjectData(CollegeFeatureList::class.java) as CollegeFeatureList?
            if (entity.isSuccess)
                emit(Resource.Success(objectData)) else emit(
                Resource.Failure(
                    ServerException(entity.code, entity.message)
                )
            )
        } catch (e: Exception) {
            emit(Resource.Failure(e.cause ?: e))
        }
    }.flowOn(Dispatchers.IO)
}
