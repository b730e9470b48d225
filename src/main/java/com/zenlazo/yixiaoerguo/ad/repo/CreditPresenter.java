/*
 * Loads credit data for one order by building a path from the order id and passing it to
 * getCredit. The parsed body goes to a callback.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CreditEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class CreditPresenter {

    public interface CreditCallback {
        void onResult(BaseEntity<CreditEntity> body);
    }

    public static void loadCredit(BaseActivity activity, String orderId, CreditCallback callback) {
        // For orderId "42" the path is /api/orders/credit/42. The id is appended as is, and a null
        // id becomes the text null.
        String url = "/api/orders/credit/" + orderId;
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getCredit(url)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CreditEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<CreditEntity> body) {
                        // Only onNext reaches the callback; a failed request never calls it.
                        callback.onResult(body);
                    }
                }));
    }
}
