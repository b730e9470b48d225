/*
 * Fetches the current user through getCurrentUser and hands the checked entity to a callback, with
 * the subscription passed to activity.addSubscription.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class UserLoader {

    public interface UserCallback {
        void onResult(BaseEntity<UserEntity> entity);
    }

    /**
     * Takes no parameters and reports only success; onError is inherited from ApiSubscriber, so a
     * failed request leaves the callback uncalled.
     */
    public static void loadUser(BaseActivity activity, UserCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getCurrentUser()
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<UserEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
