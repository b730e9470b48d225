/*
 * Fetches the current logistics record for a query map through ApiService and hands the result to
 * a callback. The request comes from the ApiClient singleton and passes through
 * ResultCheckTransformer. The subscription goes to activity.addSubscription, so the activity
 * receives the handle for this request.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ExpressEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class ExpressLoader {

    /**
     * Single-method callback that receives either the response entity or null for a failed call.
     */
    public interface ExpressCallback {
        void onResult(BaseEntity<ExpressEntity> entity);
    }

    /**
     * map goes to getCurrentLogistics as given. The callback gets the entity on success, and null
     * after ApiSubscriber has handled an error.
     */
    public static void loadExpress(BaseActivity activity, HashMap map, ExpressCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance()
                        .createService(ApiService.class)
                        .getCurrentLogistics(map)
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<ExpressEntity>>(activity, true) {
                            @Override
                            public void onError(Throwable throwable) {
                                // super.onError runs first, so ApiSubscriber's own error handling
                                // finishes before the callback sees null; the callback is not
                                // null-checked.
                                super.onError(throwable);
                                callback.onResult(null);
                            }

                            @Override
                            public void onNext(BaseEntity<ExpressEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
