/*
 * Submits a verification form through verifyCode and reports either the checked result or one
 * specific server error code to a callback. On error the base ApiSubscriber handling runs first;
 * then a ServerException with code 9002 triggers onTokenInvalid.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.network.ServerException;

import java.util.HashMap;

import rx.Subscription;

public class ErrorCodeRequests {

    public interface SubmitCallback {
        void onResult(BaseEntity<Object> result);

        /**
         * Called only from onError, for a ServerException whose code is 9002.
         */
        void onTokenInvalid();
    }

    public static void submitForm(BaseActivity baseActivity, HashMap params, SubmitCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        Subscription subscription = apiService.verifyCode(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(baseActivity, true) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs before the code check, so the base error handling
                        // happens for every failure, including code 9002.
                        super.onError(t);
                        if (t instanceof ServerException){
                            ServerException serverException = (ServerException) t;
                            int code = serverException.getCode();
                            String msg = serverException.getMessage();

                            // Any other code, and any error that is not a ServerException, gets
                            // only the base handling and no callback.
                            if (9002 == code){
                                callback.onTokenInvalid();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                });

        baseActivity.addSubscription(subscription);
    }

}
