/*
 * Submits an order through one of two endpoints: createJointOrder or createSingleOrder. The
 * caller's map is encoded as a JSON request body by RequestBodyFactory.mapJsonBody. Both methods
 * share one callback type and call it only when a response arrives.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class LocalOrderApi {

    public interface LocalOrderCallback {
        void onLoaded(BaseEntity<LocalOrderEntity> response);
    }

    /**
     * Sends params to createJointOrder. On failure the callback is not called, so a caller waiting
     * on it gets no signal.
     */
    public static void submitLocalOrder(BaseActivity activity, HashMap params, final LocalOrderCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .createJointOrder(RequestBodyFactory.mapJsonBody(params))
                        .compose(ResultCheckTransformer.<LocalOrderEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<LocalOrderEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<LocalOrderEntity> response) {
                                callback.onLoaded(response);
                            }
                        }));
    }

    /**
     * Same as submitLocalOrder, but it posts to createSingleOrder.
     */
    public static void submitLocalOrderAlt(BaseActivity activity, HashMap params, final LocalOrderCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .createSingleOrder(RequestBodyFactory.mapJsonBody(params))
                        .compose(ResultCheckTransformer.<LocalOrderEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<LocalOrderEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<LocalOrderEntity> response) {
                                // The response is passed through as received, with no null check.
                                callback.onLoaded(response);
                            }
                        }));
    }
}
