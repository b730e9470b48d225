package com.zenlazo.yixiaoerguo.result

/**
 * Shows and hides the loading state of a screen while its data is fetched.
 */
interface DetailCallback {
    fun showLoading()
    fun hideLoading()
    fun onFetchStart() = showLoading()
    fun onFetchComplete() = hideLoading()
    fun onLoadStart() = showLoading()
    fun onComplete() = hideLoading()
    fun onLoading() = showLoading()
    fun onError() = hideLoading()
}
