/*
 * Logs in with a third-party account by POSTing params as a JSON body to the social login
 * endpoint. Both outcomes go through the callback's single method: onNext passes the response, and
 * onError, after the default ApiSubscriber handling, calls onSuccess with null.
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

public class SocialLoginPresenter {


    /**
     * 第三方登录
     * @param activity
     * @param params
     * @param callback
     */
    public static void loginSocial(BaseActivity activity, HashMap<String,Object> params, final SocialLoginCallback callback){
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .loginSocial(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<UserEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(activity, true) {

                    @Override
                    public void onError(Throwable throwable) {
                       super.onError(throwable);
                        // Failure is reported through the same method with a null argument, so
                        // every SocialLoginCallback implementation must check for null before
                        // reading the entity.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onNext(BaseEntity<UserEntity> baseEntity) {
                       callback.onSuccess(baseEntity);
                    }
                }));
    }

    /**
     * 回调接口
     */
    public interface SocialLoginCallback{
        /**
         * Receives the UserEntity response on success and null on any error.
         */
        void onSuccess(BaseEntity<UserEntity> userEntity);
    }
}
