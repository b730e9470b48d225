/*
 * Posts JSON bodies to two order-scoped endpoints, one under the logistics path and one under the
 * order addresses path, each keyed by an order id appended to the URL. Both methods serialise the
 * map with RequestBodyFactory.mapJsonBody and send it through the generic postUrlWithBody call.
 * They run ResultCheckTransformer and report only successes to their callback, leaving errors with
 * ApiSubscriber.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class LogisticsLoader {

    public interface LogisticsCallback {
        void onResult(BaseEntity<Object> entity);
    }

    public static void loadLogistics(BaseActivity activity, String orderId, HashMap map, LogisticsCallback callback) {
        // The id is appended as-is with no encoding: orderId "42" gives "/api/logistics/42", and a
        // null orderId gives "/api/logistics/null" by Java string concatenation.
        String url = "/api/logistics/" + orderId;
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .postUrlWithBody(url, RequestBodyFactory.mapJsonBody(map))
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                            // Only success is forwarded; on error the callback is never called.
                            @Override
                            public void onNext(BaseEntity<Object> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }

    public interface OrderAddressCallback {
        void onResult(BaseEntity<Object> entity);
    }

    public static void loadOrderAddress(BaseActivity activity, String orderId, HashMap map, OrderAddressCallback callback) {
        // Same pattern as loadLogistics: orderId "42" gives "/api/orders/addresses/42".
        String url = "/api/orders/addresses/" + orderId;
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .postUrlWithBody(url, RequestBodyFactory.mapJsonBody(map))
                        .compose(ResultCheckTransformer.create())
                        .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {

                            @Override
                            public void onNext(BaseEntity<Object> entity) {
                                callback.onResult(entity);
                            }
                        })
        );
    }
}
