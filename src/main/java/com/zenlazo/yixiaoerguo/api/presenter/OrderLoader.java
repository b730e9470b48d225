/*
 * Loads order data in four forms: an order list driven by a query map, one order's detail, whether
 * unpaid orders exist, and a simple order list. Each method creates ApiService from the ApiClient
 * singleton, applies ResultCheckTransformer, and subscribes with an ApiSubscriber whose
 * subscription goes to activity.addSubscription. No method here overrides onError, so callbacks
 * are called only from onNext and callers get no callback when a request fails.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.HasUnpaidEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderDetailEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.OrderEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.SimpleOrderEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class OrderLoader {

    /**
     * Each of the four callback interfaces pairs with one load method and carries the entity type
     * that method's ApiService call returns.
     */
    public interface OrderListCallback {
        void onResult(BaseEntity<OrderEntity> entity);
    }

    public interface OrderDetailCallback {
        void onResult(BaseEntity<OrderDetailEntity> entity);
    }

    public interface UnpaidStatusCallback {
        void onResult(BaseEntity<HasUnpaidEntity> entity);
    }

    public interface SimpleOrderCallback {
        void onResult(BaseEntity<SimpleOrderEntity> entity);
    }

    /**
     * The map goes to getOrders as given; this is the only method in the class that passes false
     * as the ApiSubscriber flag.
     */
    public static void loadOrders(BaseActivity activity, HashMap map, OrderListCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getOrders(map)
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<OrderEntity>>(activity, false) {

                            @Override
                            public void onNext(BaseEntity<OrderEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }

    public static void loadOrderDetail(BaseActivity activity, String orderId, OrderDetailCallback callback) {
        // getOrderDetail takes a full path rather than an id: orderId "1001" becomes
        // "/api/orders/1001". The id is not encoded, and a null id becomes "/api/orders/null".
        String url = "/api/orders/" + orderId;
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getOrderDetail(url)
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<OrderDetailEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<OrderDetailEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }

    /**
     * Takes no parameters; the answer comes back as a HasUnpaidEntity inside the BaseEntity.
     */
    public static void loadUnpaidStatus(BaseActivity activity, UnpaidStatusCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .checkUnpaidOrders()
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<HasUnpaidEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<HasUnpaidEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }

    /**
     * Same flow as loadOrders but against getSimpleOrders, with the flag set to true; the map is
     * forwarded unchanged.
     */
    public static void loadSimpleOrders(BaseActivity activity, HashMap map, SimpleOrderCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getSimpleOrders(map)
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<SimpleOrderEntity>>(activity, true) {
                            @Override
                            public void onNext(BaseEntity<SimpleOrderEntity> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
