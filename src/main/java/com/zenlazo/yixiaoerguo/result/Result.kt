/*
 * Helpers for consuming a Resource. doSuccess and doFailure each run a callback only for the
 * matching subtype. handleError turns a throwable into user feedback, choosing by exception type
 * and, for ServerException, by its code. A doFailure callback can pass its throwable straight to
 * handleError.
 */
package com.zenlazo.yixiaoerguo.result

import android.content.Intent
import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import com.zenlazo.yixiaoerguo.MainActivity
import com.zenlazo.yixiaoerguo.session.UserSession
import com.zenlazo.yixiaoerguo.di.ActivityTracker
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent
import com.zenlazo.yixiaoerguo.loading.LoginNavigator
import com.zenlazo.yixiaoerguo.network.ServerException
import com.zenlazo.yixiaoerguo.new_enum.HostTab
import com.zenlazo.yixiaoerguo.utils.LogUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.adapter.rxjava.HttpException

/**
 * 自行处理
 */
inline fun <reified T> Resource<T>.doFailure(failure: (t: Throwable?) -> Unit) {
    // Success results skip the callback, and the throwable passed on may be null.
    if (this is Resource.Failure) {
        failure(throwable)
    }
}

/**
 * 默认的异常处理
 */
fun handleError(throwable: Throwable?) {
    // Toasts and startActivity run on the main thread even when the caller is on a background
    // thread, and the call returns at once.
    GlobalScope.launch(Dispatchers.Main) {
        // Timeout exceptions fall into an empty branch, so they produce no toast or log.
        when (throwable) {
            is ServerException -> {
                val code = throwable.code
                val errorMsg = throwable.errorMessage
                // The session is cleared before MainActivity starts, and the home-tab event is
                // posted even when no activity is tracked.
                if (code == 1001) {//用户登录过期
                    ToastUtils2.show(errorMsg)
                    UserSession.logout()
                    //返回首页刷新UI
                    val activity = ActivityTracker.getInstance().currentActivity
                    if (activity != null) {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                    EventBus.getDefault().post(MessageEvent("change_tab", HostTab.HOME_PAGE.index))
                } else if (code == 888) {//未登录
                    val activity = ActivityTracker.getInstance().currentActivity
                    if (activity != null) {
                        LoginNavigator().navigate(activity)
                    }
                } else if (code == 3015) {//不提示
                } else {//服务器返回的数据有误
                    // For example, an errorMsg of null or "" shows the fixed fallback text instead
                    // of an empty toast.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils2.show("$errorMsg")
                    } else {
                        ToastUtils2.show("服务器返回的数据有误")
                    }
                }
            }
            is ConnectException, is UnknownHostException -> {
                ToastUtils2.show("网络异常，请检查网络")
            }
            is TimeoutException, is SocketTimeoutException -> {

            }
            is JsonSyntaxException -> {
                ToastUtils2.show(" 数据解析异常->${throwable.message}")
                LogUtils.log("解析异常信息message->${throwable.message}")
                LogUtils.log("解析异常信息cause->${throwable.cause}")
            }
            is HttpException -> {
                ToastUtils2.show("HTTP请求异常")
            }
            else -> {
                LogUtils.log("未知异常信息message->${throwable?.message}")
                LogUtils.log("未知异常信息cause->${throwable?.cause}")
                // A null throwable reaches this branch because no is-check matches null, so it
                // logs "null" twice and shows no toast.
                throwable?.message?.let {
                    ToastUtils2.show(it)
                }
            }
        }
    }
}

/**
 * 成功
 */
inline fun <reified T> Resource<T>.doSuccess(success: (t: T) -> Unit) {
    // Failure results are ignored here, and data is the Success payload typed as T.
    if (this is Resource.Success) {
        success(data)
    }
}
