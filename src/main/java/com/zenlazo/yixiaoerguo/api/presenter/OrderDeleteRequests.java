/*
 * Deletes an order by number through a path-only call and hands the checked result to a callback.
 * It uses the api package's ApiService, not the api2 one that most of these request classes use.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import rx.Subscription;

public class OrderDeleteRequests {

    public interface DeleteOrderCallback {
        void onResult(BaseEntity<Object> result);
    }

    public static void deleteOrder(BaseActivity activity, String orderNo, DeleteOrderCallback callback) {
        // orderNo is placed before the /delete suffix, so orderNo "A1" gives
        // "/api/orders/A1/delete"; putUrl receives only this path.
        String path = "/api/orders/" + orderNo + "/delete";

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Subscription subscription = apiService.putUrl(path)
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
