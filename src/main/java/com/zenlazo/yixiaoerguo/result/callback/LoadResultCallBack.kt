package com.zenlazo.yixiaoerguo.result.callback

/**
 * Told when a load ends without data.
 */
interface LoadResultCallBack {
    fun onFailure()
}
