/*
 * Requests the current user through ApiService, filters the response with ResultCheckTransformer
 * and ties the subscription to the activity. Only onNext is overridden, so a failed request never
 * reaches the callback and is left to ApiSubscriber.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

/**
 * Loads the signed-in user; the callback runs only when the server returns one.
 */
public class UserInfoLoader {

    /**
     * It has one abstract method, so Java lambdas can implement it.
     */
    public interface UserInfoCallback {
        void onLoaded(UserEntity entity);
    }

    public static void load(BaseActivity activity, UserInfoCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class).getCurrentUser()
                .compose(ResultCheckTransformer.<UserEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<UserEntity> entity) {
                        super.onNext(entity);
                        // The payload is read as a UserEntity; when that gives null, the caller
                        // hears nothing at all.
                        UserEntity user = entity.getObjectData(UserEntity.class);
                        if (user != null) {
                            callback.onLoaded(user);
                        }
                    }
                }));
    }
}
