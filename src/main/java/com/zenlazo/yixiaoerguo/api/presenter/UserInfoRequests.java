/*
 * Posts a caller's parameter map through registerSocial as the request body and hands the checked
 * UserEntity wrapper to a callback.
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

import rx.Subscription;

public class UserInfoRequests {

    public interface UserInfoCallback {
        void onResult(BaseEntity<UserEntity> result);
    }

    /**
     * params is typed as HashMap<String, Object>, so keys are strings while values may be of any
     * type the body builder accepts.
     */
    public static void updateUser(BaseActivity activity, HashMap<String, Object> params, UserInfoCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        Subscription subscription = apiService.registerSocial(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<UserEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<UserEntity> result) {
                        callback.onResult(result);
                    }
                });

        // The Subscription is handed to the activity rather than returned.
        activity.addSubscription(subscription);
    }

}
