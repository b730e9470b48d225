/*
 * Wraps calls on CourseApiService in cold Flows that run on the IO dispatcher and normally emit a
 * single Resource. Each method awaits its call, checks isSuccess() on the returned entity and
 * emits Success with the typed payload from getObjectData or getArrayData; otherwise it emits
 * Failure carrying the server message. Exceptions from the request or from parsing are caught and
 * emitted as Failure, so collectors read errors as values rather than handling thrown ones.
 * Nothing runs until a flow is collected, and each new collection repeats the request.
 */
package com.zenlazo.yixiaoerguo.di

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.common.api.CourseApiService
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.PopAdEntity
import com.zenlazo.yixiaoerguo.mine.moudle.UploadImageEntity
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_beans.AppGray
import com.zenlazo.yixiaoerguo.new_beans.BottomTabFo
import com.zenlazo.yixiaoerguo.new_beans.ConfigEntity
import com.zenlazo.yixiaoerguo.new_beans.DrawCount
import com.zenlazo.yixiaoerguo.new_ui.shopping.data.ShoppingCarShowStatusFro
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.upload.sts.StsCredential
import com.zenlazo.yixiaoerguo.utils.LogUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * The only state is the injected api; every flow below reads it when collected, so reassigning
 * this var affects flows not yet collected.
 */
class CommonRepository @Inject constructor(var api: CourseApiService) {

    /**
     * 获取pac文件
     */
    fun fetchPacInfo(pacUrl: String) = flow {
        try {
            // The whole body is fetched and then read line by line below, all inside this try, so
            // read errors also become Failure.
            val response = api.downloadFile(pacUrl).await()
            val pacCodeResponseBody = readResponseBody(response)
            // A body that is empty or whitespace only counts as failure and carries a localized
            // message from the application's string resources rather than a server message.
            if (pacCodeResponseBody.isNotBlank()) {
                emit(Resource.Success(pacCodeResponseBody))
            } else {
                emit(Resource.Failure(Throwable(ScApplication.getInstance().getString(R.string.pacCodeError))))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取pac文件字符串
     */
    private fun readResponseBody(pacCodeResponseBody: ResponseBody): String {
        val stringBuilder = StringBuilder()
        // The stream is decoded with InputStreamReader's default charset, since none is passed.
        val reader = BufferedReader(InputStreamReader(pacCodeResponseBody.byteStream()))
        // use closes the reader, which also closes the response body's stream, even when readLine
        // throws.
        reader.use {
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // Each line gets a '\n' appended, so the result always ends with a newline and
                // CRLF endings become LF; for example, the body "a\r\nb" yields "a\nb\n".
                stringBuilder.append(line).append('\n')
            }
        }
        return stringBuilder.toString()
    }
    
    /**
     * 获取app灰度开关
     */
    fun fetchAppGray() = flow {
        try {
            val baseEntity = api.fetchAppGray().await()
            if (baseEntity.isSuccess()) {
                // The nullable cast lets a successful response with no data still emit Success
                // holding null.
                emit(Resource.Success(baseEntity.getObjectData(
                    AppGray::class.java) as AppGray?))
            } else {
                // Unlike fetchAppConfig, the failure here keeps only the message and drops the
                // server code.
                emit(Resource.Failure(Throwable(baseEntity.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
    
    /**
     * 获取app配置信息
     */
    fun fetchAppConfig() = flow {
        try {
            val baseEntity = api.fetchAppConfig().await()
            if (baseEntity.isSuccess()) {
                // Only the config field is emitted, and the safe call turns absent data into
                // Success(null).
                emit(Resource.Success((baseEntity.getObjectData(ConfigEntity::class.java) as ConfigEntity?)?.config))
            } else {
                // ServerException keeps both the server code and the message, so collectors can
                // branch on the code.
                emit(Resource.Failure(ServerException(baseEntity.code, baseEntity.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取文件上传凭证
     */
    fun fetchFilesSts(time: String, nonstr: String, sign: String) = flow {
        try {
            val baseEntity = api.fetchStsCredentials(time, nonstr, sign).await()
            if (baseEntity.isSuccess()) {
                emit(
                    Resource.Success(baseEntity.getObjectData(StsCredential::class.java))
                )
            } else {
                emit(Resource.Failure(Throwable(baseEntity.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取悬浮弹窗广告
     */
    fun fetchSideFloatingAd(map: Map<String, Any>) = flow {
        try {
            val baseEntity = api.fetchFloatingAds(map).await()
            if (baseEntity.isSuccess()) {
                emit(
                    Resource.Success((baseEntity.getObjectData(PopAdEntity::class.java) as PopAdEntity?))
                )
            } else {
                // As in fetchAppConfig, the server code is preserved through ServerException.
                emit(Resource.Failure(ServerException(baseEntity.code, baseEntity.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 获取底部Tab配置
     */
    fun fetchTabBar(map: Map<String, Any>) = flow {
        try {
            val baseEntity = api.fetchTabBar(map).await()
            if (baseEntity.isSuccess()) {
                emit(
                    Resource.Success(baseEntity.getArrayData(BottomTabFo::class.java))
                )
            } else {
                emit(Resource.Failure(ServerException(baseEntity.code, baseEntity.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
    
    /**
     * 获取订单数量
     */
    fun fetchOrderDrawCount() = flow {
        try {
            val baseEntity = api.fetchDrawCount().await()
            if (baseEntity.isSuccess()) {
                emit(
                    Resource.Success(baseEntity.getObjectData(DrawCount::class.java))
                )
            } else {
                // The failure carries only the message, with no code.
                emit(Resource.Failure(Throwable(baseEntity.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 购物车显隐
     */
    fun fetchShoppingCarShowStatus() = flow {
        try {
            val baseEntity = api.fetchShoppingCarStatus().await()
            if (baseEntity.isSuccess()) {
                emit(
                    Resource.Success(baseEntity.getObjectData(ShoppingCarShowStatusFro::class.java))
                )
            } else {
                // As with the other message-only failures, the server code is dropped here.
                emit(Resource.Failure(Throwable(baseEntity.message)))
            }
        } catch (e: Exception) {
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
    
    /**
     * 文件上传
     */
    fun uploadFile(part: MultipartBody.Part, map: Map<String, RequestBody>, fileLocalPath: String) = flow {
        try {
            val baseEntity = api.uploadImage(part, map).await()
            if (baseEntity.isSuccess()) {
                val  uploadImageEntity =  baseEntity.getObjectData(UploadImageEntity::class.java)
                // The caller's local path is attached to the server result, so a collector
                // handling several uploads can match each result to its source file.
                uploadImageEntity.setFileLocalPath(fileLocalPath)
                emit(
                    Resource.Success(uploadImageEntity)
                )
            } else {
                emit(Resource.Failure(Throwable(baseEntity.message)))
            }
        } catch (e: Exception) {
            // Only this method logs the exception before wrapping it; the other flows pass errors
            // on silently.
            LogUtils.log("e------->${e.message}")
            emit(Resource.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
    
}
