/*
 * Unbinds a third-party account of the given type through a path-only call and hands the checked
 * result to a callback.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import rx.Subscription;

public class ThirdPartyUnbindRequests {

    public interface UnbindCallback {
        void onResult(BaseEntity<Object> result);
    }

    public static void unbindThirdParty(BaseActivity activity, String type, UnbindCallback callback) {
        // type is appended as the last path segment, so type "x" gives
        // "/api/users/third/untying/x"; putResource receives only this path.
        String path = "/api/users/third/untying/" + type;

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Subscription subscription = apiService.putResource(path)
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                });

        activity.addSubscription(subscription);
    }

}
