/*
 * Fetches the CoinOrderEntity for one id from the scores goods path and hands the checked wrapper
 * to a callback, registering the Subscription with the activity.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.CoinOrderEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import rx.Subscription;

public class CoinOrderRequests {

    public interface CoinOrderCallback {
        void onResult(BaseEntity<CoinOrderEntity> result);
    }

    public static void fetchCoinOrder(BaseActivity baseActivity, String id, CoinOrderCallback callback) {
        // The id is appended as is, so id "7" gives "/api/scores/goods/7", which getCoinOrder
        // receives as its full path.
        String pathUrl = "/api/scores/goods/" + id;

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        Subscription subscription = apiService.getCoinOrder(pathUrl)
                .compose(ResultCheckTransformer.<CoinOrderEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<CoinOrderEntity>>(baseActivity, true) {
                    @Override
                    public void onNext(BaseEntity<CoinOrderEntity> result) {
                        // Runs only when the checked stream emits; failures stay with
                        // ApiSubscriber, since onError is not overridden.
                        callback.onResult(result);
                    }
                });

        baseActivity.addSubscription(subscription);
    }

}
