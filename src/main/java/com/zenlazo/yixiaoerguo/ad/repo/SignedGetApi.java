/*
 * Posts the caller's map as a JSON body to ApiService.cancelAllOrders and returns the untyped
 * BaseEntity<Object> response through a callback.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class SignedGetApi {

    public interface SignedGetCallback {
        void onLoaded(BaseEntity<Object> response);
    }

    /**
     * Despite the method name, the request sends a JSON body built by
     * RequestBodyFactory.mapJsonBody. Only a successful response reaches the callback.
     */
    public static void loadSignedGet(BaseActivity activity, HashMap params, final SignedGetCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).cancelAllOrders(RequestBodyFactory.mapJsonBody(params)).compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<Object> response) {
                                // The response is forwarded as received, and errors do not reach
                                // here.
                                callback.onLoaded(response);
                            }
                        }));
    }
}
