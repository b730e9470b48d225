/*
 * Fetches a dynamic code and submits an activation check, each with its own callback. fetchCode
 * calls getDynamicCode with no parameters and passes false to ApiSubscriber. requestVertifyCode
 * sends a map body through verifyActivation, passes true and, on any error, also calls its
 * callback with null, so its callers must handle a null result.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.CodeEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.VertifyCodeEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Subscription;

public class VertifyCodeRequests {

    public interface CodeCallback {
        void onResult(BaseEntity<CodeEntity> result);
    }

    public static void fetchCode(BaseActivity activity, CodeCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        // Takes no arguments, so the request is fully determined by the declaration of
        // getDynamicCode.
        Subscription subscription = apiService.getDynamicCode()
                .compose(ResultCheckTransformer.<CodeEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<CodeEntity>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<CodeEntity> result) {
                        callback.onResult(result);
                    }
                });

        activity.addSubscription(subscription);
    }

    /**
     * onResult receives either the checked response or null when the request fails.
     */
    public interface VertifyCodeCallback {
        void onResult(BaseEntity<VertifyCodeEntity> result);
    }

    public static void requestVertifyCode(BaseActivity activity, HashMap params, VertifyCodeCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Subscription subscription = apiService.verifyActivation(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<VertifyCodeEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<VertifyCodeEntity>>(activity, true) {
                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first; then the callback is told of the failure
                        // with null, so one callback covers both outcomes.
                        super.onError(e);
                        callback.onResult(null);
                    }

                    @Override
                    public void onNext(BaseEntity<VertifyCodeEntity> result) {
                        callback.onResult(result);
                    }
                });
        activity.addSubscription(subscription);
    }
}
