/*
 * Loads admission tickets through getAdmissionTickets, runs the response through
 * ResultCheckTransformer, and passes the entity to a callback; the subscription goes to
 * activity.addSubscription.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketsEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class TicketsLoader {

    public interface TicketsCallback {
        void onResult(BaseEntity<TicketsEntity> entity);
    }

    public static void loadTickets(BaseActivity activity, TicketsCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getAdmissionTickets()
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<TicketsEntity>>(activity, true) {
                            // Only success reaches the callback; failures end in ApiSubscriber's
                            // inherited onError, without the null result that TicketCategoryLoader
                            // delivers.
                            @Override
                            public void onNext(BaseEntity<TicketsEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
