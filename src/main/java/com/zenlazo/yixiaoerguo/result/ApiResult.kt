package com.zenlazo.yixiaoerguo.result

/**
 * The answer of a request: its data, or the exception that ended it.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val exception: Throwable?) : ApiResult<Nothing>()
}
