/*
 * Loads the sale description for one joint id by putting the id in the request path. The parsed
 * SaleDescEntity goes to a callback, and the subscription is registered on the activity.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class SaleDescPresenter {

    public interface SaleDescCallback {
        void onResult(BaseEntity<SaleDescEntity> body);
    }

    public static void loadSaleDesc(BaseActivity activity, String jointId, SaleDescCallback callback) {
        // For jointId "9" the path is /api/markets/joints/9; the id is appended as is.
        String url = "/api/markets/joints/" + jointId;
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getSaleDesc(url)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<SaleDescEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<SaleDescEntity> body) {
                        // Only success reaches the callback; a failed request never calls it.
                        callback.onResult(body);
                    }
                }));
    }
}
