/*
 * Loads usable coupons and the user's own coupons, delivering each to its own callback type. The
 * two calls send parameters differently: requestCoupons turns the map into a request body, while
 * requestMyCoupons hands the map to getMyCoupons unchanged. Both check results with
 * ResultCheckTransformer and register the Subscription with the activity.
 */
package com.zenlazo.yixiaoerguo.api.presenter;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CouponsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

import rx.Subscription;

public class CouponRequests {
    public interface CouponsCallback{
        void onResult(BaseEntity<CouponsEntity> result);
    }
    public interface MyCouponsCallback{
        void onResult(BaseEntity<MyCouponsEntity> result);
    }
    /**
     * params is a raw HashMap built by the caller; its entries become the body sent to
     * getUsableCoupons.
     */
    public static void requestCoupons(BaseActivity activity,HashMap params,CouponsCallback callback){
        ApiService apiService= ApiClient.getInstance().createService(ApiService.class);
        Subscription subscription = apiService.getUsableCoupons(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.<CouponsEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<CouponsEntity>>(activity,true) {
                    @Override
                    public void onNext(BaseEntity<CouponsEntity> result) {
                        callback.onResult(result);
                    }
                });

        activity.addSubscription(subscription);
    }

    public static void requestMyCoupons(BaseActivity activity,HashMap params,MyCouponsCallback callback){
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        // The map is passed as is rather than through mapJsonBody, so how its entries are sent
        // depends on the declaration of getMyCoupons.
        Subscription subscription = apiService.getMyCoupons(params)
                .compose(ResultCheckTransformer.<MyCouponsEntity>create())
                .subscribe(new ApiSubscriber<BaseEntity<MyCouponsEntity>>(activity,true) {
                    @Override
                    public void onNext(BaseEntity<MyCouponsEntity> result) {
                        callback.onResult(result);
                    }
                });
        activity.addSubscription(subscription);
    }
}
