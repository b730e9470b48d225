/*
 * Registers a user by phone. registerByTel sends the params map as a JSON body to the register
 * endpoint, runs the call through ResultCheckTransformer typed for UserEntity, and passes the
 * successful response to RegisterCallback.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class RegisterPresenter {
    /**
     * 用户注册
     * @param activity
     * @param params
     * @param callback
     */
    public static void registerByTel(BaseActivity activity, HashMap params, final RegisterCallback callback){
        // The subscriber gets the activity and true, as in the other presenters except
        // SaveQqNumberPresenter. Errors are left to ApiSubscriber, since only onNext is overridden
        // and RegisterCallback has no error method.
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .registerByTel(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<UserEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(activity, true) {


                    @Override
                    public void onNext(BaseEntity<UserEntity> baseEntity) {
                        callback.onSuccess(baseEntity);
                    }
                }));
    }


    /**
     *用户注册回调
     */
    public interface RegisterCallback{
        /**
         * Receives the response with its UserEntity payload; it is not called when the request
         * fails.
         */
        void onSuccess(BaseEntity<UserEntity> baseEntity);
    }
}
