/*
 * Sends an order-creation request built from a caller's parameter map and hands the response to a
 * callback. The service comes from ApiClient, its result passes through ResultCheckTransformer,
 * and the Subscription is registered with the calling activity.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.ActualOrderEntity;
import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Subscription;

public class ActualOrderRequests {

    /**
     * Called only from onNext; onError is not overridden here, so failures are left to
     * ApiSubscriber and never reach this callback.
     */
    public interface ActualOrderCallback {
        void onResult(BaseEntity<ActualOrderEntity> result);
    }

    public static void requestActualOrders(BaseActivity activity, HashMap<String, Object> params, ActualOrderCallback callback) {

        // Uses ApiService rather than ApiService, since createTrade is declared there. params
        // goes as a JSON body, and the checked ActualOrderEntity reaches the callback only on
        // success.
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Subscription subscription = apiService.createTrade(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<ActualOrderEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<ActualOrderEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<ActualOrderEntity> result) {
                        callback.onResult(result);
                    }
                });

        // The Subscription is not returned, so handing it to the activity is the only place it is
        // kept.
        activity.addSubscription(subscription);
    }
}
