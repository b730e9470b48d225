/*
 * Changes the user's phone number by PUTting a JSON body built from params, and reports back
 * through a callback with two methods. A successful response goes to onSuccess. On error, the
 * default ApiSubscriber handling runs first, and a ServerException with code 9002 also triggers
 * onLoginExpired.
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

public class PhoneUpdatePresenter {

    /**
     * 手机号修改
     * @param activity
     * @param params
     * @param callback
     */
    public static void updatePhone(BaseActivity activity, HashMap params , final PhoneUpdateCallback callback){
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .updatePhone(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {

                    @Override
                    public void onError(Throwable throwable) {
                        // The base error handling runs before the code is inspected, so whatever
                        // ApiSubscriber does by default happens for every error.
                        super.onError(throwable);
                        if(throwable instanceof ServerException){
                            int code = ((ServerException) throwable).getCode();
                            ((ServerException) throwable).getErrorMessage();
                            // Only this exact code reaches the callback. Any other ServerException
                            // code, and any throwable that is not a ServerException, ends after
                            // super.onError without notifying the caller.
                            if(code == 9002){
                               callback.onLoginExpired();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        callback.onSuccess(baseEntity);
                    }
                }));

    }

    /**
     * 回调接口
     */
    public interface PhoneUpdateCallback{
        void onSuccess(BaseEntity<Object> baseEntity);
        /**
         * Called from onError only, and only for a ServerException whose code is 9002.
         */
        void onLoginExpired();
    }
}
