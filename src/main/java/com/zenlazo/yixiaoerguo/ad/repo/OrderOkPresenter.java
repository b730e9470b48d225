/*
 * Submits orders to the server as JSON bodies built from caller maps and returns the parsed
 * OrderOkEntity response through a shared callback type. createOrder posts to confirmJointOrder
 * and confirmOrder posts to confirmSingleOrder. Apart from the endpoint, they differ only in the
 * ApiSubscriber flag: true for createOrder and false for confirmOrder. In both, an error runs the
 * base onError and then hands null to the callback, so one callback handles success and failure.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderOkEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class OrderOkPresenter {

    /**
     * Shared by both methods; a null body means the request failed.
     */
    public interface OrderOkCallback {
        void onResult(BaseEntity<OrderOkEntity> body);
    }

    /**
     * RequestBodyFactory.mapJsonBody turns the map into the JSON request body; nothing here checks
     * its contents.
     */
    public static void createOrder(BaseActivity activity, HashMap hashMap, OrderOkCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .confirmJointOrder(RequestBodyFactory.mapJsonBody(hashMap))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<OrderOkEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<OrderOkEntity> body) {
                        callback.onResult(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onResult(null);
                    }
                }));
    }

    public static void confirmOrder(BaseActivity activity, HashMap hashMap, OrderOkCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .confirmSingleOrder(RequestBodyFactory.mapJsonBody(hashMap))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<OrderOkEntity>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<OrderOkEntity> body) {
                        callback.onResult(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onResult(null);
                    }
                }));
    }
}
