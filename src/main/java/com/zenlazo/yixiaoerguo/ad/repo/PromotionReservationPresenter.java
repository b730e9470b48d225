/*
 * Reserves a promotion by posting to a path built from its id and passing the untyped response
 * body to a callback.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class PromotionReservationPresenter {

    public interface PromotionReservationCallback {
        void onResult(BaseEntity<Object> body);
    }

    public static void reservePromotion(BaseActivity activity, String promotionId, PromotionReservationCallback callback) {
        // For promotionId "15" the path is /api/markets/promotions/15/reservations. It is sent
        // through postDynamicUrlAck, not the postDynamicUrl that selectHot uses.
        String url = "/api/markets/promotions/" + promotionId + "/reservations";
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postDynamicUrlAck(url)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> body) {
                        // Called only on success; an error leaves the callback uncalled.
                        callback.onResult(body);
                    }
                }));
    }
}
