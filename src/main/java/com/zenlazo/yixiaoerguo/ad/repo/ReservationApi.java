/*
 * Sends a request for one course by product code and returns a TryListenEntity result through a
 * callback.
 */
package com.zenlazo.yixiaoerguo.ad.repo;

import com.zenlazo.yixiaoerguo.api.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

public class ReservationApi {

    public interface TryListenCallback {
        void onLoaded(BaseEntity<TryListenEntity> response);
    }

    public interface ReservationCallback {
        void onLoaded(BaseEntity<Object> response);
    }

    /**
     * productCode fills the path: C9 gives /api/courses/C9/reservations. The request goes through
     * getTryListen, and only a successful response reaches the callback.
     */
    public static void reserveCourse(BaseActivity activity, String productCode, final TryListenCallback callback) {
        String url = "/api/courses/" + productCode + "/reservations";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class).getTryListen(url)
                        .compose(ResultCheckTransformer.<TryListenEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<TryListenEntity>>(activity, false) {
                            @Override
                            public void onNext(BaseEntity<TryListenEntity> response) {
                                // On failure this method is never called, so the callback is not
                                // called either.
                                callback.onLoaded(response);
                            }
                        }));
    }
}
