/*
 * Loads ticket categories through getTicketCategories and reports them to a callback. Unlike the
 * loaders that override only onNext, this one also calls back on failure, with the entity on
 * success or null once ApiSubscriber's error handling has run.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketCategoryEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class TicketCategoryLoader {

    /**
     * Implementations must handle a null entity, which signals a failed request.
     */
    public interface TicketCategoryCallback {
        void onResult(BaseEntity<TicketCategoryEntity> entity);
    }

    public static void loadTicketCategories(BaseActivity activity, TicketCategoryCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getTicketCategories()
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<TicketCategoryEntity>>(activity, true) {
                            @Override
                            public void onError(Throwable throwable) {
                                // The base handler runs before the null result is delivered, so
                                // any work done by ApiSubscriber.onError finishes first.
                                super.onError(throwable);
                                callback.onResult(null);
                            }

                            @Override
                            public void onNext(BaseEntity<TicketCategoryEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
