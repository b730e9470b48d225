/*
 * Base RxJava subscriber that ties a request to a BaseActivity's loading dialog and turns failures
 * into toasts or navigation. onStart can show the dialog, and onNext, onCompleted and onError each
 * dismiss it, so subclasses that override these should call super. onError sorts failures by type:
 * ServerException (raised by ResultCheckTransformer) by its code, then connection, timeout, JSON
 * and HTTP errors, and finally any other exception by its message. Each call on the activity first
 * checks that it is non-null and not finishing.
 */
package com.zenlazo.yixiaoerguo.network;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.loading.LoginNavigator;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {
    private String TAG = "ApiSubscriber";


    /**
     * Held for the life of the subscription; used for the dialog and for starting screens.
     */
    private BaseActivity mActivity;
    private boolean isShowLoadingDialog;

    public ApiSubscriber(@NonNull BaseActivity activity, boolean isShowLoadingDialog) {
        this.mActivity = activity;
        this.isShowLoadingDialog = isShowLoadingDialog;
    }

    /**
     * onStart runs on the subscribing thread before upstream work starts, so subscribe from the
     * main thread when the dialog is shown.
     */
    @Override
    public void onStart() {
        //显示dialog
        if (isShowLoadingDialog) {
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.showLoading2();
            }
        }
    }

    @Override
    public void onCompleted() {
        //关闭dailog
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.dismissLoading();
        }
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     */
    @Override
    public void onError(Throwable e) {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.dismissLoading();
        }

        if (e instanceof ServerException) {
            ServerException ex = ((ServerException) e);
            final int errorCode = ex.getCode();
            String errorMsg = ex.getErrorMessage();
            // Code 1001: show the server message, clear the session with UserSession.logout, open
            // MainActivity, and post a change_tab event carrying the home tab index so listeners
            // switch to it.
            if (errorCode == 1001) {
                //登录信息过期
                LogUtils.e(TAG, errorMsg);
                ToastUtils2.show(errorMsg);
                //清除缓存，并且跳转到首页
                UserSession.INSTANCE.logout();
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                }

                EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));

            } else if (errorCode == 888) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    new LoginNavigator().navigate(mActivity);
                }
            } else {
                // Any other server code shows the server's message, or a fixed fallback text when
                // the message is empty.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils2.show(errorMsg);
                } else {
                    ToastUtils2.show("服务器返回的数据有误");
                }
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //网络未连接
            ToastUtils2.show("网络异常，请检查网络");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            //网络超时，不提示
        } else if (e instanceof JsonSyntaxException) {
            //数据解析异常
            ToastUtils2.show("数据解析异常");
            Log.i("TTTTTTT", "e----->" + e.getMessage());
        } else if (e instanceof HttpException) {
            ToastUtils2.show("HTTP请求异常");
        } else {
            // Unknown exceptions: every stack frame is logged before the message is examined.
            StackTraceElement stackTraceElement[] = e.getStackTrace();
            for (int i = 0; i < stackTraceElement.length; i++) {
                Log.e(TAG, "stackTrace---element:" + stackTraceElement[i].toString());
            }

            LogUtils.log("异常信息" + e.getMessage());
            // The check ignores case, so a message such as "Job was cancelled" becomes "job was
            // cancelled", matches, and returns without a toast; a null message skips the toast
            // entirely.
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains("job")) {
                return;
            } else if (e.getMessage() != null) {
                ToastUtils2.show("" + e.getMessage());
            }
        }

        // Not reached when an unknown error has a message mentioning "job", because that branch
        // returns first.
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        // The dialog closes when the first item arrives, before a subclass's onNext handles the
        // data.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.dismissLoading();
        }
    }
}
