/*
 * Requests new-user data with no parameters and always reports back: the response on success, or
 * null on failure.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.NewUserEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class NewUserApi {

    public interface NewUserCallback {
        void onLoaded(BaseEntity<NewUserEntity> response);
    }

    /**
     * Callers must handle null, since onError delivers null after the base error handling runs.
     */
    public static void loadNewUser(BaseActivity activity, final NewUserCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getNewUser()
                        .compose(ResultCheckTransformer.<NewUserEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<NewUserEntity>>(activity, false) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                callback.onLoaded(null);
                            }

                            @Override
                            public void onNext(BaseEntity<NewUserEntity> response) {
                                // A successful response is forwarded as received.
                                callback.onLoaded(response);
                            }
                        }));
    }
}
