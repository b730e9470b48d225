/*
 * Requests price previews by turning caller maps into JSON bodies and returning the parsed
 * PricePreviewEntity through one callback type. previewPrice and queryPrice both call
 * previewJointPrice but handle results differently, while calculatePrice calls previewSinglePrice.
 * Only queryPrice forwards a failure to the callback, as null; the other two call it on success
 * alone.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;

public class PricePreviewPresenter {

    public interface PricePreviewCallback {
        void onResult(BaseEntity<PricePreviewEntity> body);
    }

    public static void previewPrice(BaseActivity activity, HashMap<String, Object> hashMap, PricePreviewCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .previewJointPrice(RequestBodyFactory.mapJsonBody(hashMap))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<PricePreviewEntity>>(activity, true) {
                    // Because onCompleted is overridden with an empty body, the base subscriber's
                    // completion handling does not run for this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseEntity<PricePreviewEntity> body) {
                        // The base onNext runs before the callback. A null callback is allowed
                        // here, unlike in the other two methods, which call it without a check.
                        super.onNext(body);
                        if (callback != null) {
                            callback.onResult(body);
                        }
                    }
                }));
    }

    /**
     * Sends the same request as previewPrice, but errors reach the callback as null after the base
     * onError. The base onCompleted is also left in place.
     */
    public static void queryPrice(BaseActivity activity, HashMap hashMap, PricePreviewCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .previewJointPrice(RequestBodyFactory.mapJsonBody(hashMap))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<PricePreviewEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<PricePreviewEntity> body) {
                        callback.onResult(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onResult(null);
                    }
                }));
    }

    /**
     * Targets the single-price endpoint through previewSinglePrice. Only success reaches the
     * callback; errors stop at the base subscriber.
     */
    public static void calculatePrice(BaseActivity activity, HashMap hashMap, PricePreviewCallback callback) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .previewSinglePrice(RequestBodyFactory.mapJsonBody(hashMap))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<PricePreviewEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<PricePreviewEntity> body) {
                        callback.onResult(body);
                    }
                }));
    }
}
