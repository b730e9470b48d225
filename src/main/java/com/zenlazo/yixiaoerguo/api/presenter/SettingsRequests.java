/*
 * Sends a caller-built parameter map through exchangeScores and hands the checked result, which
 * has no typed payload, to a callback.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Subscription;

public class SettingsRequests {

    public interface SettingsCallback {
        void onResult(BaseEntity<Object> result);
    }

    public static void updateSettings(BaseActivity activity, HashMap params, SettingsCallback callback) {
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);

        // The map becomes the request body via mapJsonBody. The result is typed as Object, so
        // callers read only the BaseEntity wrapper.
        Subscription subscription = apiService.exchangeScores(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> result) {
                        callback.onResult(result);
                    }
                });

        // The method returns nothing, so the activity is the only place the Subscription is kept.
        activity.addSubscription(subscription);
    }

}
