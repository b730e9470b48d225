package com.zenlazo.yixiaoerguo.result

/**
 * The state of a request: its data on success, its error on failure, or still loading.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure(val throwable: Throwable?) : Resource<Nothing>() {
        val exception: Throwable? get() = throwable
        val error: Throwable? get() = throwable
        fun error(): Throwable? = throwable
        /** The server's code of a failed answer; null when the request failed otherwise. */
        val data: Int? get() = (throwable as? com.zenlazo.yixiaoerguo.network.ServerException)?.code
    }
    object Loading : Resource<Nothing>()
    object Default : Resource<Nothing>()
}
