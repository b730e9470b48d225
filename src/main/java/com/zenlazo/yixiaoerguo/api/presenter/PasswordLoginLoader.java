/*
 * Logs in through loginByTel: the map is serialised to JSON, posted, and checked by
 * ResultCheckTransformer. On success the user entity goes to the callback. On failure the base
 * ApiSubscriber handling runs and a password-login failure event is recorded through
 * JEventTracker, while the callback is not invoked.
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
import com.zenlazo.yixiaoerguo.new_enum.LoginPlatType;
import com.zenlazo.yixiaoerguo.new_enum.PassWordLoginStatType;
import com.zenlazo.yixiaoerguo.new_utils.JEventTracker;

import java.util.HashMap;

public class PasswordLoginLoader {

    public interface PasswordLoginCallback {
        void onResult(BaseEntity<UserEntity> entity);
    }

    public static void passwordLogin(BaseActivity activity, HashMap map, PasswordLoginCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .loginByTel(RequestBodyFactory.mapJsonBody(map))
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(activity, true) {

                            @Override
                            public void onNext(BaseEntity<UserEntity> entity) {
                                callback.onResult(entity);
                            }

                            // The failure event is recorded after super.onError for every error
                            // type, with the PASSWORD_LOGIN platform and the name of
                            // PASSWORD_LOGIN_FAIL as its status. The callback gets no failure
                            // signal.
                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                JEventTracker.trackLoginPlat(activity, LoginPlatType.PASSWORD_LOGIN, PassWordLoginStatType.PASSWORD_LOGIN_FAIL.name());
                            }
                        })
        );
    }
}
