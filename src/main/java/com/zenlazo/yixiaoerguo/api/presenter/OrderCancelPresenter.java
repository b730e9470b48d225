/*
 * Cancels an order by POSTing, with no body, to a URL that contains the order id. The result is
 * reported through OrderCancelCallback, which is reached only from onNext.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class OrderCancelPresenter {

    public interface OrderCancelCallback{
        void onSuccess(BaseEntity<Object> entity);
    }

    public static void cancelOrder(BaseActivity activity, String id, final OrderCancelCallback callback ){
        // The id is appended without encoding, so for id 305 the POST goes to
        // /api/orders/305/cancel through the generic postUrl endpoint. Because the path starts
        // with a slash, it replaces the path of the client's base URL.
        String url = "/api/orders/"+id+"/cancel";
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .postUrl(url)
                .compose(ResultCheckTransformer.<Object>create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        callback.onSuccess(baseEntity);
                    }
                }));
    }

}
