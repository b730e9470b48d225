/*
 * Logs in through loginByTelCode with the map sent as a JSON body and reports through a two-method
 * callback. A successful response goes to onResult. On error the base ApiSubscriber handling runs
 * and a phone-login failure event is tracked, and only a ServerException with code 9002 triggers
 * onBindRequired. Any other failure reaches neither callback method.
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
import com.zenlazo.yixiaoerguo.network.ServerException;
import com.zenlazo.yixiaoerguo.new_enum.LoginPlatType;
import com.zenlazo.yixiaoerguo.new_enum.PhoneLoginStatType;
import com.zenlazo.yixiaoerguo.new_utils.JEventTracker;

import java.util.HashMap;

public class PhoneLoginLoader {

    /**
     * onResult is for success only; onBindRequired carries no data, so the caller must keep
     * anything it needs for the next step, such as the submitted map.
     */
    public interface PhoneLoginCallback {
        void onResult(BaseEntity<UserEntity> entity);

        void onBindRequired();
    }

    public static void phoneLogin(BaseActivity activity, HashMap map, PhoneLoginCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .loginByTelCode(RequestBodyFactory.mapJsonBody(map))
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>(activity, true) {

                            @Override
                            public void onNext(BaseEntity<UserEntity> entity) {
                                callback.onResult(entity);
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                // The failure event is tracked for every error, including the 9002
                                // case, before the code is inspected.
                                JEventTracker.trackLoginPlat(activity, LoginPlatType.PHONE_LOGIN, PhoneLoginStatType.PHONE_LOGIN_FAIL.name());
                                // Errors of any other type skip the check entirely. For a
                                // ServerException, code 9002 calls onBindRequired, while any other
                                // code returns without a callback.
                                if (error instanceof ServerException) {
                                    ServerException e = (ServerException) error;
                                    int code = e.getCode();
                                    e.getErrorMessage();
                                    // server error code 9002 is passed on to onBindRequired
                                    if (9002 == code) {
                                        callback.onBindRequired();
                                    }
                                }
                            }
                        })
        );
    }
}
