/*
 * Sends a message-configuration map through the api flow and mirrors the outcome into the
 * promotion and interactive LiveData. The request runs in viewModelScope. onStart fires before
 * collection, and a thrown error only calls onError. A Success posts the requested flags as given,
 * and a Failure posts their negations.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.result.ApiResult.Failure
import com.zenlazo.yixiaoerguo.result.ApiResult.Success
import java.util.HashMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MessageManagerViewModel : BaseViewModel() {

    /**
     * 提交消息配置
     *
     * @param onStart 开始请求的回调
     * @param onError 请求错误的回调
     */
    private fun putMessageConfigAsync(
        map: HashMap<*, *>, onStart: (() -> Unit)?, onError: (() -> Unit)?,
        booleanPromotion: Boolean?, booleanInteractive: Boolean?
    ) {
        // viewModelScope cancels the request when the view model is cleared.
        viewModelScope.launch {
            // An exception thrown by this flow goes to catch and skips collect, so neither
            // LiveData is posted in that case.
            api.putMessageConfig(map)
                .onStart {
                    //开始请求的回调
                    onStart?.invoke()
                }
                .catch { throwable ->
                    //请求错误的回调
                    onError?.invoke()
                }
                .collect { result ->
                    //赋值
                    when (result) {
                        is Success -> {
                            result.data
                            // A null flag leaves its LiveData untouched, so a call can change just
                            // one of the two switches.
                            booleanPromotion?.let {
                                promotionLiveData.postValue(it)
                            }
                            booleanInteractive?.let {
                                interactiveLiveData.postValue(it)
                            }
                        }
                        is Failure -> {
                            result.exception
                            // 请求失败时回滚为修改前的状态
                            booleanPromotion?.let {
                                // For example, a requested true posts false here.
                                promotionLiveData.postValue(!it)
                            }
                            booleanInteractive?.let {
                                interactiveLiveData.postValue(!it)
                            }
                        }
                    }
                }
        }
    }
}
