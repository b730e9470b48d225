/*
 * Fetches the third-party login record through getThirdPartyLogin, checks it with
 * ResultCheckTransformer, and passes the entity to a callback on success.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.SocialUserEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class SocialUserLoader {

    public interface SocialUserCallback {
        void onResult(BaseEntity<SocialUserEntity> entity);
    }

    /**
     * Takes no request parameters and hands the subscription to activity.addSubscription. Failures
     * are left to ApiSubscriber, so the callback runs only from onNext and never with a failure
     * result.
     */
    public static void loadSocialUser(BaseActivity activity, SocialUserCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getThirdPartyLogin()
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<SocialUserEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<SocialUserEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
